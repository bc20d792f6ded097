/*
 * Chainable setters, each passing one value with o to a static method of b3_2 and returning this.
 */
package i4;

public final class a3_2 extends h6_2<b3_2, a3_2> {
    public a3_2() {
        super(b3_2.w());
    }

    /**
     * The argument is ignored, so both constructors start from b3_2.w().
     */
    public a3_2(c.c_2 ignored) {
        super(b3_2.w());
    }

    public final a3_2 n(String codeText) {
        // copy the message before the first change
        if (p) {
            g();
            p = false;
        }
        b3_2.B(o, codeText);
        return this;
    }

    public final a3_2 k(double doubleValue) {
        if (p) {
            g();
            p = false;
        }
        b3_2.F(o, doubleValue);
        return this;
    }

    public final a3_2 l(long longValue) {
        if (p) {
            g();
            p = false;
        }
        b3_2.D(o, longValue);
        return this;
    }

    public final a3_2 m(String nameText) {
        if (p) {
            g();
            p = false;
        }
        b3_2.A(o, nameText);
        return this;
    }
}
