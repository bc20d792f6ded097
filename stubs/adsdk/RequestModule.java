/* Stand-in for the ad SDK's request module of the component graph. */
package adsdk;

public class RequestModule {
}
