/* Stand-in for the ad SDK's obfuscated object helper: e tells whether two values are equal (both null counts as equal). */
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class x5_2 {
    public static boolean e(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
