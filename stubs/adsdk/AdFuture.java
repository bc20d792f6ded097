/* Stand-in for the ad SDK's listenable future: a CompletableFuture that also runs listeners on an executor once done. */
package adsdk;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class AdFuture<V> extends CompletableFuture<V> {
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }

    @Override
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return new AdFuture<>();
    }
}
