package c.g.a.c.d;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/**
 * Parcelable factory for {@link cast.model.CountValue} instances.
 */
public final class a1 implements Parcelable.Creator {
    private static String[] unreadableKeys;

    /**
     * Only id 2 carries data, and it is read as an int. If it never appears, cast.model.CountValue gets 0.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPos = ParcelReader.readObjectEnd(parcel);
        int intValue = 0;
        while (parcel.dataPosition() < endPos) {
            int fieldId = ParcelReader.readHeader(parcel);
            // Every other id is handed to b_2.z so the loop can go on.
            if (ParcelReader.getFieldId(fieldId) != 2) {
                ParcelReader.skipField(parcel, fieldId);
            } else {
                intValue = ParcelReader.readInt(parcel, fieldId);
            }
        }
        ParcelReader.enforceEnd(parcel, endPos);
        return new cast.model.CountValue(intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new cast.model.CountValue[size];
    }
}
