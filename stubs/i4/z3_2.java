/* Stand-in for the SDK's obfuscated enum of a4_2's kind field: a gives the kind of a stored number. */
package i4;

public final class z3_2 {
    public static int a(int number) {
        return number;
    }
}
