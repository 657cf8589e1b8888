/*
 * Parcelable base class fixing describeContents to 0; subclasses can't override it.
 */
package app.parcel;

import android.os.Parcelable;

public abstract class ParcelBase implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
