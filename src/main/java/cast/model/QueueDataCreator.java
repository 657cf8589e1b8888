/*
 * Rebuilds ScanRecord objects from a tagged parcel with six fields, ids 2 through 7. Each field is
 * read into a local, and after the block end is checked the locals go to the constructor in id
 * order. Unknown ids are skipped, and absent ones stay 0, false or null.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class QueueDataCreator implements Parcelable.Creator {
    private static String[] lookupStrings;

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ScanRecord[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        boolean z = false;
        long j = 0;
        long j2 = 0;
        boolean z2 = false;
        String str = null;
        String[] strings = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // The longs come from fields 2 and 4 and the booleans from fields 5 and 7, so swapping
            // cases would silently put same-typed values into the wrong slots.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    j = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    j2 = ParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    z2 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    // Stays null when the parcel has no field 6.
                    strings = ParcelReader.readStringArray(parcel, header);
                    break;
                case 7:
                    z = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.enforceEnd(parcel, end);
        // z is declared first but read from field 7, so it is passed last.
        return new ScanRecord(j, str, j2, z2, strings, z);
    }
}
