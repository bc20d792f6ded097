/* Stand-in for the ad SDK's obfuscated logger: h logs an error, k a warning. */
package g;

import android.util.Log;

public final class a_2 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
