/* Stand-in for the ad SDK's settings (a constructor argument of AdRequestBuilder only). */
package adsdk;

public class SdkSettings {
}
