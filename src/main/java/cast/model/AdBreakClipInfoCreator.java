/*
 * Rebuilds ClientConnection objects from a tagged parcel. It walks the header-prefixed block of
 * fields up to the block's end position, keeps the last value seen for each known id, and passes
 * the values to the constructor in id order.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/**
 * Builds a ClientConnection from parcel fields 2 through 6. Absent fields stay 0 or null.
 */
public final class AdBreakClipInfoCreator implements Parcelable.Creator {
    private static String[] lookupStrings;

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ClientConnection[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The end position returned here bounds the loop, so reading stops before any data that
        // follows this object.
        int end = ParcelReader.readObjectEnd(parcel);
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 2) {
                j = ParcelReader.readLong(parcel, header);
            } else if (fieldId == 3) {
                j2 = ParcelReader.readLong(parcel, header);
            } else if (fieldId == 4) {
                str = ParcelReader.readString(parcel, header);
            } else if (fieldId == 5) {
                str2 = ParcelReader.readString(parcel, header);
            } else if (fieldId != 6) {
                // The inverted test sends every id outside 2 to 6 here to be skipped, which leaves
                // only id 6 for the else branch below.
                ParcelReader.skipField(parcel, header);
            } else {
                j3 = ParcelReader.readLong(parcel, header);
            }
        }
        // Confirms the read position matches the block end before the object is built.
        ParcelReader.enforceEnd(parcel, end);
        return new ClientConnection(j, j2, str, str2, j3);
    }
}
