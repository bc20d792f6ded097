/* Stand-in for the ad SDK's SignalModule of the component graph, made fresh on each build. */
package adsdk;

public final class SignalModule {
    public SignalModule(int kind) {
    }
}
