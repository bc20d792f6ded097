/* Stand-in for the ad SDK's click listener that AdRequestBuilder dispatches clicks to. */
package adsdk;

public interface AdClickListener {
    void onAdClicked();
}
