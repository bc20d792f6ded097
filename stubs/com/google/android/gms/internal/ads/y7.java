/* Stand-in for the ad SDK's obfuscated map class: t is an empty map. */
package com.google.android.gms.internal.ads;

public final class y7 {
    public static final j7_2<Object, Object> t = new j7_2<>();
}
