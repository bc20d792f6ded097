/* Stand-in for the SDK's obfuscated wrapper of a value. */
package i4;

public final class l6_2 {
    public l6_2(Object value) {
    }
}
