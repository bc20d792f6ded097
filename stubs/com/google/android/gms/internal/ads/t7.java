/* Stand-in for the ad SDK's obfuscated list class: r is an empty list. */
package com.google.android.gms.internal.ads;

public final class t7 {
    public static final i7_2<Object> r = new i7_2<>();
}
