/* Stand-in for the ad SDK's obfuscated future helpers: a is a done future, i checks that a module is set, o chains a function, m catches a failure type, n times out. */
package com.google.android.gms.internal.ads;

import adsdk.AdFuture;
import adsdk.AsyncFunction;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class a9 {
    public static <V> AdFuture<V> a(V value) {
        AdFuture<V> future = new AdFuture<>();
        future.complete(value);
        return future;
    }

    public static <T> T i(T module, Class<T> cls) {
        if (module == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
        return module;
    }

    public static AdFuture o(AdFuture<Object> input, AsyncFunction function, Executor executor) {
        return (AdFuture) input.thenComposeAsync(value -> apply(function, value), executor);
    }

    public static AdFuture m(AdFuture<Object> input, Class<?> cls, AsyncFunction function, Executor executor) {
        return (AdFuture) input.exceptionallyComposeAsync(failure -> {
            Throwable cause = failure instanceof CompletionException ? failure.getCause() : failure;
            if (!cls.isInstance(cause)) {
                return CompletableFuture.failedFuture(cause);
            }
            return apply(function, cause);
        }, executor);
    }

    public static AdFuture n(AdFuture<Object> input, long timeout, TimeUnit timeUnit, ScheduledExecutorService scheduler) {
        AdFuture result = (AdFuture) input.copy();
        scheduler.schedule(() -> result.completeExceptionally(new TimeoutException()), timeout, timeUnit);
        return result;
    }

    private static CompletableFuture<Object> apply(AsyncFunction function, Object value) {
        try {
            return function.apply(value);
        } catch (Exception e) {
            throw new CompletionException(e);
        }
    }
}
