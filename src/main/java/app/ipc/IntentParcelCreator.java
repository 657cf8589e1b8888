/*
 * Rebuilds an IntentParcel by reading tagged fields until the object's end position read at the
 * start. Field id 1 becomes the Intent and any other id is skipped.
 */
package app.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelReader;

public final class IntentParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays null when field 1 is absent, which gives an IntentParcel with no intent.
        Intent intent = null;
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    intent = (Intent) ParcelReader.readParcelable(parcel, readHeader, Intent.CREATOR);
                    break;
                default:
                    // Skipping moves past a field's data, so the loop keeps going through fields
                    // it does not read.
                    ParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.enforceEnd(parcel, readObjectEnd);
        return new IntentParcel(intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntentParcel[i];
    }
}
