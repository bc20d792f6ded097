/* Stand-in for the app's interstitial manager around the ad SDK: show() shows the interstitial AdsHolder loaded; its handle loads and shows one on demand. */
package app.renlera.db;

import android.app.Activity;

import app.callback.SplashCallback;
import app.handle.TaskHandle;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdManager {
    public TaskHandle taskHandle;
    public Activity source;
    public InterstitialAd ad;

    public InterstitialAdManager(Activity activity) {
        this.source = activity;
        this.taskHandle = new TaskHandle();
    }

    public void show(Activity activity) {
        if (this.ad != null) {
            this.ad.show(activity);
        }
    }

    /* The full-screen callback set on an ad loaded on demand; closing needs nothing more. */
    public class DownloadTask extends SplashCallback {
        public DownloadTask(Object unused) {
        }
    }
}
