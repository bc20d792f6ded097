package app.ui;

import com.valdara.masterfip.SplashScreen;

import java.util.TimerTask;

/**
 * TimerTask that opens the next screen on the UI thread.
 */
public class SplashTimerTask extends TimerTask {
   public final SplashScreen screen;

   public SplashTimerTask(SplashScreen screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      // Screen changes, and the wasPaused flag that the ad load also checks and sets, are left to
      // the UI thread, since views can't be touched from the timer thread.
      this.screen.runOnUiThread(new SplashTask(this));
   }
}
