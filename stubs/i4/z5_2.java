/* Stand-in for the SDK's obfuscated lite extension schema. */
package i4;

public final class z5_2 extends y5_2<Object> {
}
