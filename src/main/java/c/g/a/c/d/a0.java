package c.g.a.c.d;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.b_2;

/**
 * Parcelable factory for {@link x} instances.
 */
public final class a0 implements Parcelable.Creator {
    private static String[] unreadableKeys;

    /**
     * Fields may arrive in any order, since each is matched by its id. Ids 2, 3 and 4 fill x, y
     * and z, and a missing one stays 0.0f.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPos = b_2.A(parcel);
        float xVal = 0.0f;
        float yVal = 0.0f;
        float zVal = 0.0f;
        while (parcel.dataPosition() < endPos) {
            int fieldId = b_2.s(parcel);
            switch (b_2.l(fieldId)) {
                case 2:
                    xVal = b_2.q(parcel, fieldId);
                    break;
                case 3:
                    yVal = b_2.q(parcel, fieldId);
                    break;
                case 4:
                    zVal = b_2.q(parcel, fieldId);
                    break;
                // Any other id goes to b_2.z, so extra fields do not stop the read.
                default:
                    b_2.z(parcel, fieldId);
                    break;
            }
        }
        // Reading stops at endPos, the end position taken from the header.
        b_2.k(parcel, endPos);
        return new x(xVal, yVal, zVal);
    }

    @Override
    public final Object[] newArray(int size) {
        return new x[size];
    }
}
