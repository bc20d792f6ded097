/* Stand-in for the ad SDK's ProviderModule of the component graph, made fresh on each build. */
package adsproviders;

public final class ProviderModule {
    public ProviderModule(int kind) {
    }
}
