/* Stand-in for the ad SDK's impression reporter. */
package adsdk;

public interface ImpressionReporter {
    void report();
}
