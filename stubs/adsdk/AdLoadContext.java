/* Stand-in for the ad SDK's load context (a constructor argument of AdRequestBuilder only). */
package adsdk;

public class AdLoadContext {
}
