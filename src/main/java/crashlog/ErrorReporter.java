package crashlog;

import android.util.Log;

/**
 * Records failures that the app handles and goes on from.
 */
public class ErrorReporter {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.e("ErrorReporter", message);
    }
}
