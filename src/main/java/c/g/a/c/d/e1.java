/*
 * Rebuilds a TimeRange by field id: longs come from ids 2 and 3 and booleans from ids 4 and 5.
 * Each value defaults to 0 or false when its id is absent, and unknown ids are skipped.
 */
package c.g.a.c.d;

import app.parcel.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for cast.model.TimeRange. It reads two longs and two booleans.
 */
public final class e1 implements Parcelable.Creator {
    private static String[] stringTable;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        long j = 0;
        int end = ParcelReader.readObjectEnd(parcel);
        long j2 = 0;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    j = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    j2 = ParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    z2 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    z = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // The end check runs after the loop, so it sees the final read position.
        ParcelReader.enforceEnd(parcel, end);
        // Constructor order matches ids 2 to 5, which is why z2 from id 4 comes before z from id
        // 5.
        return new cast.model.TimeRange(j, j2, z2, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new cast.model.TimeRange[i];
    }
}
