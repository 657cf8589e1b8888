/*
 * Reads a length-framed parcel object into a StringPair. Id 1 gives the key and id 2 the value,
 * other ids are skipped, and either string stays null if its id is absent.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/**
 * Builds a {@link StringPair} object from a parcel.
 */
public final class NamePairCreator implements
        Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPosition = ParcelReader.readObjectEnd(parcel);
        String key = null;
        String value = null;

        // Unlike the other creators here, ids begin at 1. A writer using ids 2 and 3 would leave
        // the key null and put its first field in the value.
        while(parcel.dataPosition() < endPosition) {
            int fieldKey = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(fieldKey)) {
                case 1:
                    key = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 2:
                    value = ParcelReader.readString(parcel, fieldKey);
                    break;
                default:
                    ParcelReader.skipField(parcel, fieldKey);
                    break;
            }
        }

        ParcelReader.enforceEnd(parcel, endPosition);
        return new StringPair(key, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
