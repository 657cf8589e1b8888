/*
 * Reads a length-framed parcel object into a TrackType from three ints at ids 2, 3 and 4. Other
 * ids are skipped, and missing ones default to 0.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/**
 * Builds a {@link TrackType} object from a parcel.
 */
public final class RangeCreator implements
        Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPosition = ParcelReader.readObjectEnd(parcel);
        int trackId = 0;
        int typeId = 0;
        int subtypeId = 0;

        // Example: a frame holding only id 3 with value 7 produces TrackType(0, 7, 0), since the
        // other locals keep their starting 0.
        while (parcel.dataPosition() < endPosition) {
            int fieldKey = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(fieldKey)) {
                case 2:
                    trackId = ParcelReader.readInt(parcel, fieldKey);
                    break;
                case 3:
                    typeId = ParcelReader.readInt(parcel, fieldKey);
                    break;
                case 4:
                    subtypeId = ParcelReader.readInt(parcel, fieldKey);
                    break;
                default:
                    ParcelReader.skipField(parcel, fieldKey);
                    break;
            }
        }

        ParcelReader.enforceEnd(parcel, endPosition);
        // Arguments follow ids 2, 3 and 4 in order; all three are ints, so a reordered constructor
        // would not fail to compile but would swap values.
        return new TrackType(trackId, typeId, subtypeId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TrackType[size];
    }
}
