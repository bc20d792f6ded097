/* Stand-in for the ad SDK's response module of the component graph. */
package adsdk;

public class ResponseModule {
}
