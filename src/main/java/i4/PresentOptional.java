/*
 * An optional that always holds a value: a returns it and b returns true.
 */
package i4;

import javax.annotation.CheckForNull;

public final class PresentOptional<T> extends z4_2<T> {
    public final T n;

    public PresentOptional(T value) {
        this.n = value;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj instanceof PresentOptional) {
            // Two PresentOptionals are equal when their held values are equal by equals.
            return this.n.equals(((PresentOptional) obj).n);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.n.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String text = String.valueOf(this.n);
        int length = text.length();
        // 13 is the length of "Optional.of(" (12) plus ")" (1), so the builder never grows.
        StringBuilder sb = new StringBuilder(length + 13);
        sb.append("Optional.of(");
        sb.append(text);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final T a() {
        return this.n;
    }

    @Override
    public final boolean b() {
        return true;
    }
}
