/*
 * Reads a length-framed parcel object into ten strings, two longs and a nested IdPair, using field
 * ids 2 to 13, then builds the result from them in id order. Ids outside that range are skipped.
 * Fields that never appear stay null or 0L.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/**
 * Builds a {@link c.g.a.c.d.a_2} object from a parcel.
 */
public final class InfoCreator implements
        Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every local starts at null or 0L, so a parcel missing a field still yields an object,
        // and a missing field cannot be told apart from one written as null or zero.
        int endPosition = ParcelReader.readObjectEnd(parcel);
        String currentEtag = null;
        String oldEtag = null;
        long createdAt = 0L;
        String userName = null;
        String email = null;
        String userImage = null;
        String firstName = null;
        String lastName = null;
        String userId = null;
        long duration = 0L;
        String namespaces = null;
        IdPair appInfo = null;

        // Reads until the cursor reaches the end given by readObjectEnd, in whatever order the
        // writer used; a repeated id replaces the earlier value.
        while(parcel.dataPosition() < endPosition) {
            int fieldKey = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(fieldKey)) {
                case 2:
                    currentEtag = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 3:
                    oldEtag = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 4:
                    // Each reader call must match the type the writer used for that id; ids 4 and
                    // 11 are the only ones read as longs.
                    createdAt = ParcelReader.readLong(parcel, fieldKey);
                    break;
                case 5:
                    userName = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 6:
                    email = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 7:
                    userImage = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 8:
                    firstName = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 9:
                    lastName = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 10:
                    userId = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 11:
                    duration = ParcelReader.readLong(parcel, fieldKey);
                    break;
                case 12:
                    namespaces = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 13:
                    // The nested pair is decoded by IdPair.CREATOR and stays null when id 13 never
                    // appears.
                    appInfo = ParcelReader.readParcelable(parcel, fieldKey,
                            IdPair.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, fieldKey);
                    break;
            }
        }

        ParcelReader.enforceEnd(parcel, endPosition);
        // Arguments follow field ids 2 through 13 in order. Keep this in step with the
        // c.g.a.c.d.a_2 constructor.
        return new c.g.a.c.d.a_2(currentEtag, oldEtag, createdAt,
                userName, email, userImage, firstName, lastName, userId,
                duration, namespaces, appInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new c.g.a.c.d.a_2[size];
    }
}
