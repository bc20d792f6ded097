/* Stand-in for the measurement SDK's service task: the client that TaskRunnable kind 3 disconnects. */
package measurement;

public class ServiceTask {
    public Client client;

    public interface Client {
        void disconnect();
    }
}
