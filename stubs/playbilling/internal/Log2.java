/* Stand-in for the billing library's logger. */
package playbilling.internal;

import android.util.Log;

/**
 * Forwards each message to Android's Log at info or warn level.
 */
public final class Log2 {
    private Log2() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
