/* Stand-in for the ad SDK's obfuscated flag: l gives its value; d is the search ad path, left empty here. */
package d4;

public final class gp {
    public static final gp d = new gp("");

    private final Object value;

    public gp(Object value) {
        this.value = value;
    }

    public Object l() {
        return value;
    }
}
