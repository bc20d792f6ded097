/* Stand-in for the script engine's obfuscated function value: a calls it with the scope and the arguments. */
package i4;

import java.util.List;

public interface h_2 extends n_2 {
    n_2 a(q1.g_2 scope, List<n_2> list);
}
