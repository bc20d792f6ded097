/*
 * Runs a function by name. The name must be non-empty and known to scope.l, and the value scope.i
 * returns must be an h_2, which receives the scope and the operands.
 */
package i4;

import java.util.List;

public final class FunctionCallCommandHandler extends t_2 {
    @Override
    public final n_2 a(String name, q1.g_2 scope, List<n_2> list) {
        if (name == null || name.isEmpty() || !scope.l(name)) {
            throw new IllegalArgumentException(String.format("Command not found: %s", name));
        }
        n_2 value = scope.i(name);
        if (value instanceof h_2) {
            return ((h_2) value).a(scope, list);
        }
        // A known name bound to a value that is not an h_2.
        throw new IllegalArgumentException(String.format("Function %s is not defined", name));
    }
}
