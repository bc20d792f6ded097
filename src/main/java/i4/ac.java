/*
 * A single shared instance whose zza forwards to n, built at construction from a new cc.
 */
package i4;

public final class ac implements b5_2 {
    public static final ac o = new ac();
    public final b5_2<bc> n;

    public ac() {
        this.n = c.c_2.f(new e5_2<>(new cc()));
    }

    @Override
    public final Object zza() {
        return this.n.zza();
    }
}
