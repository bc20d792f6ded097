/* Stand-in for the ad SDK's task engine: its executor, its scheduler and the monitor told of each started task. */
package adsdk;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class TaskEngine {
    public Executor executor;
    public ScheduledExecutorService scheduler;
    public Monitor monitor;

    public interface Monitor {
        void onStart(TrackedFuture future);
    }
}
