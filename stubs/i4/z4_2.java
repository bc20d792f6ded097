/* Stand-in for the SDK's obfuscated optional: a gives the value, b tells whether there is one. */
package i4;

public abstract class z4_2<T> {
    public abstract T a();

    public abstract boolean b();
}
