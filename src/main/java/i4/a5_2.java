package i4;

import javax.annotation.CheckForNull;

public final class a5_2<T> extends z4_2<T> {
    public final T n;

    public a5_2(T value) {
        this.n = value;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj instanceof a5_2) {
            return this.n.equals(((a5_2) obj).n);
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
