/* Stand-in for the SDK's obfuscated flag set that ac supplies. */
package i4;

public interface bc {
}
