/* Stand-in for the ad SDK's executors: DEFAULT runs each task at once on the calling thread. */
package adsdk;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor DEFAULT = Runnable::run;
}
