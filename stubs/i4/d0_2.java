/* Stand-in for the script engine's obfuscated command list: the commands the fragments name, each with the number that ordinal() gives it in the engine's full list (the handlers switch on it). */
package i4;

import java.util.HashMap;
import java.util.Map;

public final class d0_2 {
    private static final Map<String, d0_2> byName = new HashMap<>();

    public static final d0_2 ADD = new d0_2("ADD", 0);
    public static final d0_2 DIVIDE = new d0_2("DIVIDE", 21);
    public static final d0_2 MODULUS = new d0_2("MODULUS", 44);
    public static final d0_2 MULTIPLY = new d0_2("MULTIPLY", 45);
    public static final d0_2 NEGATE = new d0_2("NEGATE", 46);
    public static final d0_2 POST_DECREMENT = new d0_2("POST_DECREMENT", 52);
    public static final d0_2 POST_INCREMENT = new d0_2("POST_INCREMENT", 53);
    public static final d0_2 PRE_DECREMENT = new d0_2("PRE_DECREMENT", 55);
    public static final d0_2 PRE_INCREMENT = new d0_2("PRE_INCREMENT", 56);
    public static final d0_2 SUBTRACT = new d0_2("SUBTRACT", 59);

    private final int ordinal;

    private d0_2(String name, int ordinal) {
        this.ordinal = ordinal;
        byName.put(name, this);
    }

    public static d0_2 valueOf(String name) {
        d0_2 command = byName.get(name);
        if (command == null) {
            throw new IllegalArgumentException("Unknown command: " + name);
        }
        return command;
    }

    public int ordinal() {
        return ordinal;
    }
}
