/*
 * Parcelable pair of a version int and a list of ServiceDescriptor items. Writing puts field 1 and
 * field 2 between a header and its finish, and reading goes through ResponseCreator.
 */
package app.service.connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

/**
 * A version number and a list of service descriptors (fields 1 and 2).
 */
public class ItemListParcelable extends ParcelBase {

    public static final Parcelable.Creator<ItemListParcelable> CREATOR = new ResponseCreator();

    public final int version;
    public List<ServiceDescriptor> items;

    public ItemListParcelable(int version, List<ServiceDescriptor> items) {
        this.version = version;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelableList(parcel, 2, this.items, false);
        // Must follow all the field writes so the header covers every field.
        ParcelWriter.finishHeader(parcel, header);
    }
}
