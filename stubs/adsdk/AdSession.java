/* Stand-in for the ad SDK's ad session (a constructor argument of AdRequestBuilder only). */
package adsdk;

public class AdSession {
}
