package i4;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class b1_2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new a1_2[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = v3.b_2.q(parcel);
        long firstLong = 0L;
        long secondLong = 0L;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        Bundle bundle = null;
        String fourthString = null;
        boolean flag = false;
        // fields are read by id; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    firstLong = v3.b_2.n(parcel, header);
                    break;
                case 2:
                    secondLong = v3.b_2.n(parcel, header);
                    break;
                case 3:
                    flag = v3.b_2.j(parcel, header);
                    break;
                case 4:
                    firstString = v3.b_2.e(parcel, header);
                    break;
                case 5:
                    secondString = v3.b_2.e(parcel, header);
                    break;
                case 6:
                    thirdString = v3.b_2.e(parcel, header);
                    break;
                case 7:
                    bundle = v3.b_2.a(parcel, header);
                    break;
                case 8:
                    fourthString = v3.b_2.e(parcel, header);
                    break;
                default:
                    v3.b_2.p(parcel, header);
                    break;
            }
        }
        v3.b_2.i(parcel, end);
        return new a1_2(firstLong, secondLong, flag, firstString, secondString, thirdString, bundle, fourthString);
    }
}
