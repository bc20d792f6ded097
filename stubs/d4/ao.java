/* Stand-in for the ad SDK's obfuscated wrapper of video lifecycle callbacks handed to the video controller. */
package d4;

import com.google.android.gms.ads.c_2;

public final class ao {
    public ao(c_2.a_2 callbacks) {
    }
}
