/* Stand-in for the ad SDK's StateModule of the component graph, made fresh on each build. */
package adsstate;

public final class StateModule {
    public StateModule(int kind) {
    }
}
