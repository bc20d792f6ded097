/* Stand-in for the script engine's obfuscated helpers: g gives the command of a name, j checks a command's argument count. */
package m;

import i4.d0_2;

import java.util.List;

public final class a_2 {
    public static d0_2 g(String command) {
        return d0_2.valueOf(command);
    }

    public static void j(String command, int count, List<?> list) {
        if (list.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", command, count, list.size()));
        }
    }
}
