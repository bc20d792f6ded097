/* Stand-in for the measurement SDK's data collection task: its state (with a logger) and applying the data collection setting. */
package measurement;

import android.util.Log;

public class DataCollectionTask {
    public final State state = new State();

    public void applyDataCollection() {
    }

    public static class State {
        public boolean defaultDataCollection;
        private final Logger logger = new Logger();

        public boolean isDataCollectionEnabled() {
            return defaultDataCollection;
        }

        public boolean isDefaultDataCollectionEnabled() {
            return defaultDataCollection;
        }

        public Logger getLogger() {
            return logger;
        }
    }

    public static class Logger {
        public final Channel verbose = new Channel(Log.VERBOSE);
        public final Channel warning = new Channel(Log.WARN);
    }

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void logValue(String message, Object value) {
            Log.println(priority, "Measurement", message + ": " + value);
        }

        public void logValues(String message, Object first, Object second) {
            Log.println(priority, "Measurement", message + ": " + first + ", " + second);
        }
    }
}
