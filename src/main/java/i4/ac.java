package i4;

public final class ac implements b5_2 {
    public static final ac o = new ac();
    public final b5_2<bc> n;

    public ac() {
        cc factory = new cc();
        e5_2 supplier = new e5_2<>(factory);
        this.n = c.c_2.f(supplier);
    }

    @Override
    public final Object zza() {
        return this.n.zza();
    }
}
