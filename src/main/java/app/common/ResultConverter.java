/*
 * Reads a NamedIdentifier from a tagged-field parcel. The end offset is read first, then fields
 * are matched by id until the position reaches it, unknown ids are skipped, and the end is
 * enforced. Field 1 is a string, field 2 an int and field 3 a long.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ResultConverter implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int validateObjectHeader = ParcelReader.readObjectEnd(parcel);
        int code = 0;
        String string = null;
        // When field 3 is absent the long defaults to -1, while the string stays null and the int
        // stays 0.
        long long1 = -1L;
        while (parcel.dataPosition() < validateObjectHeader) {
            final int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    string = ParcelReader.readString(parcel, header);
                    continue;
                }
                case 2: {
                    code = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    long1 = ParcelReader.readLong(parcel, header);
                    continue;
                }
                default: {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
            }
        }
        // Confirms the loop ended exactly at the object's recorded end before the result is built.
        ParcelReader.enforceEnd(parcel, validateObjectHeader);
        return new NamedIdentifier(string, code, long1);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new NamedIdentifier[n];
    }
}
