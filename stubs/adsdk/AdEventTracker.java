/* Stand-in for the ad SDK's ad event tracker (a constructor argument of AdRequestBuilder only). */
package adsdk;

public class AdEventTracker {
}
