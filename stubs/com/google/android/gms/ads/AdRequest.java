/* Stand-in for the ad SDK's ad request and its builder: carries nothing, the placeholder ads need no targeting. */
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
