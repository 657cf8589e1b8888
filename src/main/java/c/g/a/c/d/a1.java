package c.g.a.c.d;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.b_2;

/**
 * Parcelable factory for {@link y0} instances.
 */
public final class a1 implements Parcelable.Creator {
    private static String[] unreadableKeys;

    /**
     * Only id 2 carries data, and it is read as an int. If it never appears, y0 gets 0.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPos = b_2.A(parcel);
        int intValue = 0;
        while (parcel.dataPosition() < endPos) {
            int fieldId = b_2.s(parcel);
            // Every other id is handed to b_2.z so the loop can go on.
            if (b_2.l(fieldId) != 2) {
                b_2.z(parcel, fieldId);
            } else {
                intValue = b_2.u(parcel, fieldId);
            }
        }
        b_2.k(parcel, endPos);
        return new y0(intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new y0[size];
    }
}
