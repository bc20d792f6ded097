/*
 * A generated message class with a static default instance that is handed, with the class, to
 * k6_2.k when the class loads. q answers numbered requests, and the getters read single fields or
 * bits of zze.
 */
package i4;

import java.util.List;

public final class a4_2 extends k6_2<a4_2, x3_2> implements n7_2 {
    private static final a4_2 zza = new a4_2();
    private int zze;
    private int zzf;
    private boolean zzj;
    private double zzk;
    private q6_2<a4_2> zzg = (q6_2<a4_2>) (q6_2) v7.q;
    private String zzh = "";
    private String zzi = "";

    static {
        k6_2.k(a4_2.class, zza);
    }

    public static a4_2 s() {
        return zza;
    }

    @Override
    public final Object q(int method, Object arg0, Object arg1) {
        // Subtracting one shifts the request number, so request 1 reaches case 0 and request 6
        // reaches case 5. Request 2 and any unlisted value give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", y3_2.a, "", a4_2.class, "", "", "", ""};
                return new w7(zza, "", objects);
            case 3:
                return new a4_2();
            case 4:
                return new x3_2();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    /**
     * Returns 1 whenever z3_2.a returns 0, so A never returns 0.
     */
    public final int A() {
        int value = z3_2.a(this.zzf);
        return value == 0 ? 1 : value;
    }

    public final double r() {
        return this.zzk;
    }

    public final String t() {
        return this.zzh;
    }

    public final String u() {
        return this.zzi;
    }

    public final List<a4_2> v() {
        return this.zzg;
    }

    public final boolean w() {
        return this.zzj;
    }

    /**
     * x, y and z each test one bit of zze, with values 8, 16 and 4. For example, zze = 12 makes x
     * and z true and y false.
     */
    public final boolean x() {
        return (this.zze & 8) != 0;
    }

    public final boolean y() {
        return (this.zze & 16) != 0;
    }

    public final boolean z() {
        return (this.zze & 4) != 0;
    }
}
