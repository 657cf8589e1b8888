/*
 * Rebuilds an ApiStatus from a parcel written as a sequence of tagged fields. The object's end
 * offset is read first, then each field header's id picks which local value to fill. Unknown ids
 * are skipped, so extra fields do not stop the read. Field 1 becomes the first constructor
 * argument, field 2 the second, field 3 a PendingIntent and field 4 a string. Fields that are
 * absent keep their defaults of 0 or null.
 */
package app.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class CallbackDispatcher implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int validateObjectHeader = ParcelReader.readObjectEnd(parcel);
        int n = 0;
        int code = 0;
        PendingIntent pendingIntent = null;
        String string = null;
        // Reads field by field until the position reaches the end offset recorded in the object
        // header.
        while (parcel.dataPosition() < validateObjectHeader) {
            final int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    code = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    n = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                }
                case 4: {
                    string = ParcelReader.readString(parcel, header);
                    continue;
                }
                default: {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
            }
        }
        // Checks that the reader stopped exactly at the recorded end offset before the object is
        // built.
        ParcelReader.enforceEnd(parcel, validateObjectHeader);
        return new ApiStatus(code, n, pendingIntent, string);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        // Returns an array of the concrete status type for typed parcel arrays.
        return new ApiStatus[n];
    }
}
