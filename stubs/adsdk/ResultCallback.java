/* Stand-in for the ad SDK's result callback. */
package adsdk;

public interface ResultCallback {
    void onResult(Object result);
}
