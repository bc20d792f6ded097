/* Stand-in for the ad SDK's task run when a builder's source future completes; the stand-in has nothing to start. */
package adscallbacks;

import ads.request.AdRequestBuilder;

import adsdk.TrackedFuture;

public final class CompletionTask implements Runnable {
    public CompletionTask(AdRequestBuilder builder, TrackedFuture tracked) {
    }

    @Override
    public void run() {
    }
}
