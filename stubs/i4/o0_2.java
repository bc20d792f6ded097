/* Stand-in for the SDK's obfuscated source whose values c and d a_2 wraps. */
package i4;

public class o0_2 {
    public Object c;
    public Object d;
}
