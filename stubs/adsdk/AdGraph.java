/* Stand-in for the ad SDK's component graph that ComponentBuilder builds. */
package adsdk;

public interface AdGraph {
}
