/*
 * Runs the arithmetic commands. The constructor registers ten command constants in the inherited
 * list a, and a switches on the ordinal of m.a_2.g(command). Operands are first passed through
 * scope.g. Results are g_2 values holding a Double, except ADD with a j_2 or q_2 operand, which
 * gives q_2 text, and the cases that return an operand as it is.
 */
package i4;

import java.util.List;

public final class ArithmeticCommandHandler extends t_2 {
    public ArithmeticCommandHandler() {
        this.a.add(d0_2.ADD);
        this.a.add(d0_2.DIVIDE);
        this.a.add(d0_2.MODULUS);
        this.a.add(d0_2.MULTIPLY);
        this.a.add(d0_2.NEGATE);
        this.a.add(d0_2.POST_DECREMENT);
        this.a.add(d0_2.POST_INCREMENT);
        this.a.add(d0_2.PRE_DECREMENT);
        this.a.add(d0_2.PRE_INCREMENT);
        this.a.add(d0_2.SUBTRACT);
    }

    @Override
    public final n_2 a(String command, q1.g_2 scope, List<n_2> list) {
        n_2 result;
        switch (m.a_2.g(command).ordinal()) {
            case 0:
                // Each case calls j with the command, the operand count and the list before
                // reading any operand.
                m.a_2.j("ADD", 2, list);
                n_2 first = scope.g(list.get(0));
                n_2 second = scope.g(list.get(1));
                // text operands are concatenated, anything else is added as numbers
                if ((first instanceof j_2) || (first instanceof q_2) || (second instanceof j_2) || (second instanceof q_2)) {
                    String left = String.valueOf(first.j());
                    String right = String.valueOf(second.j());
                    // When right is empty, left is copied rather than joined.
                    left = right.length() != 0 ? left.concat(right) : new String(left);
                    result = new q_2(left);
                } else {
                    // Numeric ADD of 2 and 3 gives g_2 holding 5.0.
                    result = new g_2(Double.valueOf(first.f().doubleValue() + second.f().doubleValue()));
                }
                return result;

            case 21:
                m.a_2.j("DIVIDE", 2, list);
                // Double division does not throw: 1/0 gives Infinity and 0/0 gives NaN.
                return new g_2(Double.valueOf(scope.g(list.get(0)).f().doubleValue() / scope.g(list.get(1)).f().doubleValue()));

            case 44:
                m.a_2.j("MODULUS", 2, list);
                // Double % keeps the sign of the dividend: -7 % 3 is -1.0.
                return new g_2(Double.valueOf(scope.g(list.get(0)).f().doubleValue() % scope.g(list.get(1)).f().doubleValue()));

            case 45:
                m.a_2.j("MULTIPLY", 2, list);
                return new g_2(Double.valueOf(scope.g(list.get(0)).f().doubleValue() * scope.g(list.get(1)).f().doubleValue()));

            case 46:
                m.a_2.j("NEGATE", 1, list);
                return new g_2(Double.valueOf(-scope.g(list.get(0)).f().doubleValue()));

            case 52:
            case 53:
                // both operands are evaluated, the first one is returned
                m.a_2.j(command, 2, list);
                n_2 operand = scope.g(list.get(0));
                scope.g(list.get(1));
                return operand;

            case 55:
            case 56:
                // These one-operand cases return the result of scope.g unchanged.
                m.a_2.j(command, 1, list);
                return scope.g(list.get(0));

            case 59:
                m.a_2.j("SUBTRACT", 2, list);
                n_2 minuend = scope.g(list.get(0));
                Double negated = Double.valueOf(-scope.g(list.get(1)).f().doubleValue());
                // Computed as -b + a: for 7 and 2, -2.0 + 7.0 gives 5.0.
                return new g_2(Double.valueOf(negated.doubleValue() + minuend.f().doubleValue()));

            default:
                // A command that matches no case goes to b.
                b(command);
                throw null;
        }
    }
}
