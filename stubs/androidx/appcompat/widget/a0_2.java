/* Stand-in for the ad SDK's obfuscated listener that AdRequestBuilder.submit attaches to its tracked future; the stand-in has nothing to report. */
package androidx.appcompat.widget;

import ads.request.AdRequestBuilder;

import adsdk.TrackedFuture;

public final class a0_2 implements Runnable {
    public a0_2(AdRequestBuilder builder, TrackedFuture tracked) {
    }

    @Override
    public void run() {
    }
}
