/* Stand-in for the ad SDK's task that runs a listener of a future. */
package adstasks;

import adsdk.AdFuture;

public final class ListenerTask implements Runnable {
    private final Runnable listener;

    public ListenerTask(AdFuture future, Runnable listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.run();
    }
}
