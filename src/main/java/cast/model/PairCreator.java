/*
 * Reads a length-framed parcel object into an IdPair, taking the application id from field 2 and
 * the session id from field 3. Other ids are skipped, and absent ones stay null.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/**
 * Builds a {@link IdPair} object from a parcel.
 */
public final class PairCreator implements
        Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        String applicationId = null;
        String sessionId = null;

        // Stops at this frame's end, not the parcel's, so when this runs as a nested read the
        // outer creator's later fields remain for it to read.
        while (parcel.dataPosition() < end) {
            int fieldKey = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(fieldKey)) {
                case 2:
                    applicationId = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 3:
                    sessionId = ParcelReader.readString(parcel, fieldKey);
                    break;
                default:
                    ParcelReader.skipField(parcel, fieldKey);
                    break;
            }
        }

        ParcelReader.enforceEnd(parcel, end);
        return new IdPair(applicationId, sessionId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IdPair[size];
    }
}
