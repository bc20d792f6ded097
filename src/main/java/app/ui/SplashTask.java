package app.ui;

import app.billing.ListenerHolder;

/**
 * Runs either the splash timer's follow-up or a listener callback,
 * depending on the constructor used.
 */
public final class SplashTask implements Runnable {
   /**
    * Selects the branch in run: 0 for the timer task, 1 for the purchase listener.
    */
   public final int index;
   public final Object target;

   public SplashTask(SplashTimerTask async) {
      this.index = 0;
      this.target = async;
   }

   public SplashTask(ListenerHolder.PurchaseListener async) {
      this.index = 1;
      this.target = async;
   }

   @Override
   public final void run() {
      switch(this.index) {
      case 0: {
         SplashTimerTask task = (SplashTimerTask)this.target;
         // Set here, on the UI thread, so an ad loading afterwards is not shown, and an ad that
         // loaded first keeps the timer from opening the next screen again.
         if (!task.screen.wasPaused) {
            task.screen.wasPaused = Boolean.TRUE;
            task.screen.openNextScreen();
         }
         break;
      }
      // Any index other than 0 lands here, so target must be a PurchaseListener.
      default:
         ListenerHolder.PurchaseListener listener = (ListenerHolder.PurchaseListener)this.target;
         listener.onAcknowledged();
         break;
      }
   }
}
