/*
 * Rebuilds a ConnectionOptions from its parcel form by reading field headers until the object's
 * end position and dispatching on each field id. Any id other than 1 to 6 is skipped, and the end
 * position is checked before the object is built. Fields absent from the parcel keep their
 * defaults: a null status and null arrays, false flags and a priority of 0.
 */
package app.service.connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ConnectionOptionsCreator implements Parcelable.Creator {

    private static String[] encodedCreatorStrings;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        ParcelableStatus _keyInfo = null;
        int[] _sessionIds = null;
        int _priority = 0;
        int[] _extraIds = null;
        boolean _enabledFlag = false;
        boolean _secondaryFlag = false;

        // The order of fields in the parcel does not matter here; if an id appears twice, the
        // later value overwrites the earlier one.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1:
                    _keyInfo = ParcelReader.readParcelable(parcel, header, ParcelableStatus.CREATOR);
                    break;
                case 2:
                    _enabledFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    _secondaryFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    _sessionIds = ParcelReader.readIntArray(parcel, header);
                    break;
                case 5:
                    _priority = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    _extraIds = ParcelReader.readIntArray(parcel, header);
                    break;
                // Skipping moves past a field this reader does not know, so reading continues with
                // the next header instead of failing.
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        // Runs after the loop, so any mismatch between the read position and end is caught by
        // enforceEnd before an object is built.
        ParcelReader.enforceEnd(parcel, end);
        return new ConnectionOptions(_keyInfo, _enabledFlag, _secondaryFlag, _sessionIds, _priority, _extraIds);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionOptions[size];
    }
}
