/* Stand-in for the ad SDK's full-screen content callback: told when the shown ad is closed or fails to show. */
package app.callback;

public abstract class SplashCallback {
    public void onAdClosed() {
    }

    public void onAdFailedToShow() {
    }
}
