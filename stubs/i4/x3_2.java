/* Stand-in for the SDK's obfuscated builder of a4_2. */
package i4;

public class x3_2 {
}
