/* Stand-in for the ad SDK's signal collector: the stand-in has no signals to collect. */
package adsdk;

import android.content.Context;

import java.util.concurrent.Executor;

public class SignalCollector {
    public static SignalCollector create(Context context, String settings, boolean flag, Executor executor) {
        return new SignalCollector();
    }

    public void collect() {
    }
}
