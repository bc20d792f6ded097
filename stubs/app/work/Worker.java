/* Stand-in for an outside worker that TaskRunnable's third kind runs: LOCK guards it, process(..) does
   its work. */
package app.work;

public class Worker {
    public static final Object LOCK = new Object();

    public void process(boolean force) {
    }
}
