/* Stand-in for the SDK's obfuscated default flag set. */
package i4;

public final class cc implements bc {
}
