/* Stand-in for the app's on-demand ad load callback around the ad SDK: shows the loaded interstitial over the manager's activity. */
package app.ads;

import app.loader.AdLoadCallback;
import app.renlera.db.InterstitialAdManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class DownloadCallback extends AdLoadCallback {
    public final InterstitialAdManager manager;

    public DownloadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoaded(Object ad) {
        InterstitialAd interstitial = (InterstitialAd) ad;
        interstitial.setCallback(this.manager.taskHandle.task);
        interstitial.show(this.manager.source);
    }
}
