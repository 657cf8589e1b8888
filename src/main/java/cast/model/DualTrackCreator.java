/*
 * Rebuilds a PairHolder from a Parcel by reading two ColorPoint fields, with id 2 as the first
 * constructor argument and id 3 as the second, and skipping any other id.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class DualTrackCreator implements Parcelable.Creator {

    private static String[] keyTable;
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.readObjectEnd(parcel);
        // Either point stays null when its field is missing from the parcel, and PairHolder is
        // built with that null.
        ColorPoint res1 = null;
        ColorPoint res2 = null;
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // Ids are checked from the outside in: anything other than 2 or 3 falls through to
            // skipField, so the loop always advances past the field.
            if(fieldId != 2) {
                if(fieldId != 3) {
                    ParcelReader.skipField(parcel, header);

                } else {
                    res2 = ParcelReader.readParcelable(parcel, header, ColorPoint.CREATOR);
                }
            } else {
                res1 = ParcelReader.readParcelable(parcel, header, ColorPoint.CREATOR);
            }
        }
        // Closes the read against the end position taken before the loop.
        ParcelReader.enforceEnd(parcel, end);
        return new PairHolder(res1, res2);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new PairHolder[size];
    }
}
