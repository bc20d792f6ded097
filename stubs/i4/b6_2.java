/* Stand-in for the SDK's obfuscated field descriptor: c tells whether the field is a list. */
package i4;

public interface b6_2 {
    boolean c();
}
