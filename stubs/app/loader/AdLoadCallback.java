/* Stand-in for the ad SDK's interstitial load callback under the name the app imports: an InterstitialAdLoadCallback, so InterstitialAd.load(...) takes it. */
package app.loader;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class AdLoadCallback extends InterstitialAdLoadCallback {
}
