/* Stand-in for the SDK's obfuscated message builder base: o is the message being built, p tells that it must be copied (g) before a change. */
package i4;

public abstract class h6_2<M, B> {
    public M o;
    public boolean p;

    public h6_2(M message) {
        this.o = message;
    }

    public void g() {
    }
}
