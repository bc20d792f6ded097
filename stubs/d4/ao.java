/* Stand-in for the ad SDK's obfuscated wrapper of video lifecycle callbacks handed to the video controller. */
package d4;

import com.google.android.gms.ads.VideoController;

public final class ao {
    public ao(VideoController.VideoLifecycleCallbacks callbacks) {
    }
}
