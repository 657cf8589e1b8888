/*
 * Rebuilds a BundleWrapper from a parcel by scanning its fields up to the recorded object end,
 * keeping field 2 as a Bundle and skipping every other field.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelReader;

public final class BundleCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Bundle valueOf = null;
        int validateObjectHeader = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(readHeader) != 2) {
                ParcelReader.skipField(parcel, readHeader);
            } else {
                // If field 2 appears more than once, the last copy wins; if it never appears, the
                // wrapper receives null.
                valueOf = ParcelReader.readBundle(parcel, readHeader);
            }
        }
        // Runs after the loop, checking the position against the end read at the start before the
        // wrapper is built.
        ParcelReader.enforceEnd(parcel, validateObjectHeader);
        return new BundleWrapper(valueOf);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BundleWrapper[i];
    }
}
