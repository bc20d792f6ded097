/* Stand-in for the ad SDK's async function: turns an input into a future. */
package adsdk;

public interface AsyncFunction {
    AdFuture apply(Object input) throws Exception;
}
