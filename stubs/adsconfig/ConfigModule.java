/* Stand-in for the ad SDK's ConfigModule of the component graph, made fresh on each build. */
package adsconfig;

public final class ConfigModule {
    public ConfigModule(int kind) {
    }
}
