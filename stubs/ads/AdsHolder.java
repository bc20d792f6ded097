/* Stand-in for the app's ad glue around the ad SDK: holds the shared interstitial manager and has it load one placeholder interstitial. */
package ads;

import android.app.Activity;

import app.loader.AdLoadCallback;
import app.renlera.db.InterstitialAdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdsHolder {
    public static InterstitialAdManager interstitial;

    public static void load(Activity activity) {
        if (interstitial == null) {
            interstitial = new InterstitialAdManager(activity);
        }
        if (interstitial.ad == null) {
            final InterstitialAdManager manager = interstitial;
            InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000005", new AdRequest(new AdRequest.Builder()), new AdLoadCallback() {
                @Override
                public void onLoaded(Object ad) {
                    manager.ad = (InterstitialAd) ad;
                }
            });
        }
    }
}
