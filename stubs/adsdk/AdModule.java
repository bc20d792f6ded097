/* Stand-in for the ad SDK's AdModule of the component graph, made fresh on each build. */
package adsdk;

public final class AdModule {
    public AdModule(int kind) {
    }
}
