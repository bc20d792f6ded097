/*
 * A Callable that builds an l6_2 from the source's d field when kind is 0, and from its c field
 * otherwise.
 */
package i4;

import java.util.concurrent.Callable;

public final class a_2 implements Callable {
    public final int a;
    public final o0_2 b;

    public a_2(o0_2 source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override
    public final Object call() {
        switch (this.a) {
            case 0:
                return new l6_2(this.b.d);
            default:
                return new l6_2(this.b.c);
        }
    }
}
