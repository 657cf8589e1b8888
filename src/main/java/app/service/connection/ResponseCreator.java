/*
 * Rebuilds an ItemListParcelable from a parcel written as tagged fields. createFromParcel reads
 * field headers until the object's end offset. Field 1 is an int response, field 2 is a typed list
 * of ServiceDescriptor, and any other id is skipped.
 */
package app.service.connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.ParcelReader;

public final class ResponseCreator implements Parcelable.Creator {
    private static String[] lookupStrings;

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        // A field missing from the parcel keeps its default, so the response is 0 and the
        // descriptor list is null.
        int response = 0;
        ArrayList<ServiceDescriptor> descriptors = null;

        while (parcel.dataPosition() < readObjectEnd) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId == 2) {
                    descriptors = ParcelReader.readTypedArrayList(parcel, header, ServiceDescriptor.CREATOR);
                } else {
                    ParcelReader.skipField(parcel, header);
                }
            } else {
                response = ParcelReader.readInt(parcel, header);
            }
        }

        ParcelReader.enforceEnd(parcel, readObjectEnd);
        return new ItemListParcelable(response, descriptors);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new ItemListParcelable[size];
    }
}
