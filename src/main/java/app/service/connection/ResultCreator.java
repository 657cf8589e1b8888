/*
 * Rebuilds a ResponseParcel from a parcel: a bundle at field 1, a NamedIdentifier array at field
 * 2, an int at field 3 and a nested ConnectionOptions at field 4, which is read through
 * ConnectionOptions.CREATOR. Any other id is skipped, and the end position is checked before the
 * object is built.
 */
package app.service.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.NamedIdentifier;
import app.parcel.ParcelReader;

public final class ResultCreator implements Parcelable.Creator {

    private static String[] encodedCreatorStrings;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        Bundle bundle = null;
        NamedIdentifier[] features = null;
        int value = 0;
        ConnectionOptions options = null;

        // Fields may arrive in any order; a field that never appears leaves its local at null or
        // 0.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1:
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                case 2:
                    features = ParcelReader.readTypedArray(parcel, header, NamedIdentifier.CREATOR);
                    break;
                case 3:
                    value = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    options = ParcelReader.readParcelable(parcel, header, ConnectionOptions.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        ParcelReader.enforceEnd(parcel, end);
        // A null options here means field 4 was absent from the parcel.
        return new ResponseParcel(bundle, features, value, options);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResponseParcel[size];
    }
}
