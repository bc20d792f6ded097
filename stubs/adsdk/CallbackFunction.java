/* Stand-in for the ad SDK's function that hands a result to a callback and passes it on. */
package adsdk;

import com.google.android.gms.internal.ads.a9;

public final class CallbackFunction implements AsyncFunction {
    private final ResultCallback callback;

    public CallbackFunction(ResultCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public AdFuture apply(Object input) {
        callback.onResult(input);
        return a9.a(input);
    }
}
