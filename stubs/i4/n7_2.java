/* Stand-in for the SDK's obfuscated message interface. */
package i4;

public interface n7_2 {
}
