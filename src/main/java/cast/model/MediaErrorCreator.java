/*
 * Rebuilds a MediaError from a Parcel. The loop reads field headers until the object's end, stores
 * ids 2 through 6 into locals and skips any others. It then passes the values to the MediaError
 * constructor in id order: a string, a long, a boxed Integer and two more strings.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaError;

import app.parcel.ParcelReader;

public final class MediaErrorCreator implements Parcelable.Creator {

    private static String[] keyTable;
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.readObjectEnd(parcel);
        String string2 = null;
        // Field 4 is read as a boxed Integer, so it stays null when absent, while field 3, a
        // primitive long, falls back to 0.
        Integer integer4 = null;
        String string5 = null;
        String string6 = null;
        long long3 = 0L;
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // The nested checks route each id to one read; only ids outside 2 to 6 reach
            // skipField.
            if(fieldId != 2) {
                if(fieldId != 3) {
                    if(fieldId != 4) {
                        if(fieldId != 5) {
                            if(fieldId != 6) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                string6 = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            string5 = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        integer4 = ParcelReader.readIntegerBoxed(parcel, header);
                    }
                } else {
                    long3 = ParcelReader.readLong(parcel, header);
                }
            } else {
                string2 = ParcelReader.readString(parcel, header);
            }
        }
        // Closes the read against the end position taken before the loop.
        ParcelReader.enforceEnd(parcel, end);
        return new MediaError(string2, long3, integer4, string5, string6);

    }

    @Override
    public final Object[] newArray(int size)
    {
        // Typed array required by Parcelable.Creator; every slot starts null.
        return new MediaError[size];
    }
}
