/* Stand-in for the app's on-demand ad load callback around the ad SDK: shows the loaded interstitial over the manager's activity. */
package app.ads;

import app.loader.AdLoadCallback;
import app.renlera.db.InterstitialAdManager;

public class DownloadCallback extends AdLoadCallback {
    public final InterstitialAdManager manager;

    public DownloadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoaded(Object ad) {
        i3.a_2 interstitial = (i3.a_2) ad;
        interstitial.setCallback(this.manager.taskHandle.task);
        interstitial.show(this.manager.source);
    }
}
