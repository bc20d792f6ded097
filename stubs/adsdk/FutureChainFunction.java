/* Stand-in for the ad SDK's function that chains to a given future whatever the input. */
package adsdk;

public final class FutureChainFunction implements AsyncFunction {
    private final AdFuture future;

    public FutureChainFunction(AdFuture future, int kind) {
        this.future = future;
    }

    @Override
    public AdFuture apply(Object input) {
        return future;
    }
}
