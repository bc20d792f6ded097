/* Stand-in for the ad SDK's logger. */
package adslog;

import android.util.Log;

public final class AdLog {
    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
