/* Stand-in for the ad SDK's tracked future: a named future of an owner that completes as its result does. */
package adsdk;

public class TrackedFuture<V> extends AdFuture<V> {
    public TrackedFuture(Object owner, String name, AdFuture<V> result) {
        result.whenComplete((value, failure) -> {
            if (failure != null) {
                completeExceptionally(failure);
            } else {
                complete(value);
            }
        });
    }
}
