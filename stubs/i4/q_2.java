/* Stand-in for the script engine's obfuscated string value. */
package i4;

public final class q_2 implements n_2 {
    private final String value;

    public q_2(String value) {
        this.value = value;
    }

    @Override
    public Double f() {
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String j() {
        return value;
    }
}
