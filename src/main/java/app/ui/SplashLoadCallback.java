/*
 * Ad callback for the splash interstitial: when the ad closes, a pending deep link is opened; if
 * the ad fails to show, the screen drops its ad reference.
 */
package app.ui;

import app.callback.SplashCallback;

/**
 * Ad callback used by the splash screen.
 */
public class SplashLoadCallback extends SplashCallback {
   public final SplashLoadListener loader;

   public SplashLoadCallback(SplashLoadListener loader) {
      this.loader = loader;
   }

   @Override
   public void onAdClosed() {
      if (this.loader.screen.hasDeepLink()) {
         this.loader.screen.openDeepLink();
      }
   }

   @Override
   public void onAdFailedToShow() {
      this.loader.screen.interstitialAd = null;
   }
}
