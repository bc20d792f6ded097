/* Stand-in for an outside event source that TaskRunnable's second kind hands a ResultCallback to
   through its dispatcher; the dispatcher only takes the event. */
package app.events;

public class EventSource {
    public final Dispatcher dispatcher = new Dispatcher();

    public static class Dispatcher {
        public void dispatch(Object event) {
        }
    }
}
