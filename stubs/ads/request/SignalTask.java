/* Stand-in for the ad SDK's signal task run by TaskRunnable kind 0: the source's context, the settings, the executor and the error reporter. */
package ads.request;

import android.content.Context;

import java.util.concurrent.Executor;

public class SignalTask {
    public Source source;
    public Object settings;
    public Executor executor;
    public ErrorReporter errorReporter;

    public static String serialize(Object settings) {
        return String.valueOf(settings);
    }

    public static class Source {
        public Context context;
    }

    public interface ErrorReporter {
        void report(int code, long elapsedMs, Throwable error);
    }
}
