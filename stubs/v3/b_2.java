/* Stand-in for the SDK's obfuscated safe-parcel reader: each call is play-services-basement's SafeParcelReader. */
package v3;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class b_2 {
    public static int q(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static long n(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean j(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static String e(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static Bundle a(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static void p(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void i(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
