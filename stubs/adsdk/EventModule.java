/* Stand-in for the ad SDK's event module of the component graph. */
package adsdk;

public class EventModule {
}
