/*
 * A Parcelable value of two longs, a boolean, four strings and a Bundle, written in Google Play
 * services' SafeParcel layout. writeToParcel tags each field with an id from 1 to 8, and b1_2,
 * through CREATOR, reads the fields back by those same ids.
 */
package i4;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class a1_2 extends AbstractSafeParcelable {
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
        // beginObjectHeader reserves a header and returns its position, and finishObjectHeader
        // later fills in the total length so that a reader knows where the object ends. The field
        // ids must stay in step with the switch in b1_2.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, this.n);
        SafeParcelWriter.writeLong(parcel, 2, this.o);
        SafeParcelWriter.writeBoolean(parcel, 3, this.p);
        // With the last argument false, a null string or Bundle writes nothing at all, and the
        // reader's default of null stands in for it.
        SafeParcelWriter.writeString(parcel, 4, this.q, false);
        SafeParcelWriter.writeString(parcel, 5, this.r, false);
        SafeParcelWriter.writeString(parcel, 6, this.s, false);
        SafeParcelWriter.writeBundle(parcel, 7, this.t, false);
        SafeParcelWriter.writeString(parcel, 8, this.u, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
