/* Stand-in for the ad SDK's obfuscated tracker told once that the ad view was shown. */
package com.google.android.gms.internal.ads;

public interface q2_2 {
    void K();
}
