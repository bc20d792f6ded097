/* Stand-in for the script engine's obfuscated scope: g evaluates a value (a value stands for itself), l tells whether a name is defined, i gives its value. */
package q1;

import i4.n_2;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    private final Map<String, n_2> values = new HashMap<>();

    public n_2 g(n_2 value) {
        return value;
    }

    public boolean l(String name) {
        return values.containsKey(name);
    }

    public n_2 i(String name) {
        return values.get(name);
    }
}
