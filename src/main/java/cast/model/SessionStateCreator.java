/*
 * Rebuilds a SessionOptions from a Parcel by reading tagged fields until the object's end. Ids 2
 * and 4 are booleans, id 3 is a string and id 5 is a StringPair, and they are passed to the
 * constructor in id order. Any other id is skipped.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class SessionStateCreator implements Parcelable.Creator {

    private static String[] keyTable;
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.readObjectEnd(parcel);
        // Defaults apply when a field is absent: false for both flags, and null for the string and
        // the StringPair.
        boolean flag2 = false;
        String string3 = null;
        boolean flag4 = false;
        StringPair handler = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if(fieldId != 5)  {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            // The nested value is read through StringPair.CREATOR, which consumes
                            // the whole field before the next header.
                            handler = ParcelReader.readParcelable(parcel, header, StringPair.CREATOR);
                        }
                    } else {
                        flag4 = ParcelReader.readBoolean(parcel, header);
                    }
                } else {
                    string3 = ParcelReader.readString(parcel, header);
                }
            } else {
                flag2 = ParcelReader.readBoolean(parcel, header);
            }
        }
        // Closes the read against the end position taken before the loop.
        ParcelReader.enforceEnd(parcel, end);
        return new SessionOptions(flag2, string3, flag4, handler);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Typed array required by Parcelable.Creator; every slot starts null.
        return new SessionOptions[size];
    }
}
