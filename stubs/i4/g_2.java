/* Stand-in for the script engine's obfuscated number value. */
package i4;

public final class g_2 implements n_2 {
    private final Double value;

    public g_2(Double value) {
        this.value = value;
    }

    @Override
    public Double f() {
        return value;
    }

    @Override
    public String j() {
        return String.valueOf(value);
    }
}
