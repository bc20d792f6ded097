/* Stand-in for the SDK's obfuscated supplier helper: f gives a supplier of the same value, which here is already one fixed value. */
package c;

import i4.b5_2;

public final class c_2 {
    public static <T> b5_2<T> f(b5_2<T> supplier) {
        return supplier;
    }
}
