/* Stand-in for the app's on-demand ad handle around the ad SDK: load() loads a placeholder interstitial and the callback shows it. */
package app.handle;

import android.app.Activity;

import app.ads.DownloadCallback;
import app.callback.SplashCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class TaskHandle {
    public SplashCallback task;

    public void setTask(SplashCallback task) {
        this.task = task;
    }

    public void load(Activity source, DownloadCallback callback) {
        InterstitialAd.load(source, "ca-app-pub-0000000000000000/0000000006", new AdRequest(new AdRequest.Builder()), callback);
    }
}
