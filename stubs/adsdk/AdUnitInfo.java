/* Stand-in for the ad SDK's ad unit info (a constructor argument of AdRequestBuilder only). */
package adsdk;

public class AdUnitInfo {
}
