/*
 * Handles the splash interstitial load. On error it opens the next screen unless wasPaused is
 * already set. On success it stores the ad and attaches a SplashLoadCallback. If the timer hasn't
 * fired, it sets wasPaused, cancels the timer and shows the ad.
 */
package app.ui;

import app.callback.LoadError;
import app.loader.AdLoadCallback;
import app.loader.LoadedAd;
import com.valdara.masterfip.SplashScreen;

/**
 * Load listener for the splash screen ad.
 */
public class SplashLoadListener extends AdLoadCallback {
   public final SplashScreen screen;

   public SplashLoadListener(SplashScreen screen) {
      this.screen = screen;
   }

   @Override
   public void onLoadError(LoadError error) {
      if (!this.screen.wasPaused) {
         this.screen.openNextScreen();
      }
   }

   @Override
   public void onLoaded(Object ad) {
      this.screen.interstitialAd = (LoadedAd) ad;
      this.screen.interstitialAd.setCallback(new SplashLoadCallback(this));
      if (!this.screen.wasPaused) {
         this.screen.wasPaused = Boolean.TRUE;
         this.screen.splashTimer.cancel();
         // Without a deep link the main screen opens before the ad is shown, so it lies under the
         // ad; with one, SplashLoadCallback opens the link when the ad closes.
         if (!this.screen.hasDeepLink()) {
            this.screen.openMainScreen();
         }
         this.screen.interstitialAd.show(this.screen);
      }
   }
}
