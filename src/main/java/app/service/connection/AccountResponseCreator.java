/*
 * Rebuilds an AccountResponse from a Parcel written by AccountResponse.writeToParcel.
 * createFromParcel reads where the object ends, then reads one field header at a time and
 * dispatches on its field id, 1 to 5, into local variables. It then checks the end position and
 * passes the five values to the constructor. Fields may arrive in any order, and any that are
 * absent keep their defaults.
 */
package app.service.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.ApiStatus;
import app.parcel.ParcelReader;

/**
 * Creator for AccountResponse.
 */
public final class AccountResponseCreator implements Parcelable.Creator {
    private static String[] decodedTags;

    @Override
    public final Object[] newArray(int i) {
        return new AccountResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop stops at this position, so data that follows this object in the parcel is not
        // consumed.
        int objectEnd = ParcelReader.readObjectEnd(parcel);
        // Defaults when a field is absent: version 0, a null binder, a null status and both flags
        // false.
        int i = 0;
        IBinder iBinder = null;
        ApiStatus connectionResult = null;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < objectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            // If an id appears twice, the later value overwrites the earlier one.
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    iBinder = ParcelReader.readBinder(parcel, readHeader);
                    break;
                case 3:
                    connectionResult = ParcelReader
                            .readParcelable(parcel, readHeader, ApiStatus.CREATOR);
                    break;
                case 4:
                    z = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 5:
                    z2 = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped using their header, so a parcel that carries extra
                    // fields still reads.
                    ParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.enforceEnd(parcel, objectEnd);
        return new AccountResponse(i, iBinder, connectionResult, z, z2);
    }
}
