package i4;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class a1_2 extends v3.a_2 {
    public static final Parcelable.Creator<a1_2> CREATOR = new b1_2();
    public final long n;
    public final long o;
    public final boolean p;
    public final String q;
    public final String r;
    public final String s;
    public final Bundle t;
    public final String u;

    public a1_2(long n, long o, boolean p, String q, String r, String s, Bundle t, String u) {
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = v3.c_2.i(parcel, 20293);
        long n = this.n;
        parcel.writeInt(524289);
        parcel.writeLong(n);
        long o = this.o;
        parcel.writeInt(524290);
        parcel.writeLong(o);
        boolean p = this.p;
        parcel.writeInt(262147);
        parcel.writeInt(p ? 1 : 0);
        v3.c_2.e(parcel, 4, this.q, false);
        v3.c_2.e(parcel, 5, this.r, false);
        v3.c_2.e(parcel, 6, this.s, false);
        v3.c_2.a(parcel, 7, this.t, false);
        v3.c_2.e(parcel, 8, this.u, false);
        v3.c_2.j(parcel, headerStart);
    }
}
