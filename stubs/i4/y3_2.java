/* Stand-in for the SDK's obfuscated enum verifier; a is its instance. */
package i4;

public final class y3_2 {
    public static final y3_2 a = new y3_2();
}
