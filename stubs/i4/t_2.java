/* Stand-in for the script engine's obfuscated command handler base: a lists the commands it serves, a(command, scope, args) runs one, b rejects a command it does not serve. */
package i4;

import java.util.ArrayList;
import java.util.List;

public abstract class t_2 {
    public final List<d0_2> a = new ArrayList<>();

    public abstract n_2 a(String command, q1.g_2 scope, List<n_2> list);

    public final void b(String command) {
        throw new IllegalArgumentException(String.format("Command not supported: %s", command));
    }
}
