/* Stand-in for the ad SDK's impression tracker. */
package adsdk;

public interface ImpressionTracker {
    void report();
}
