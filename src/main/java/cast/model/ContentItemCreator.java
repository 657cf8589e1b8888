/*
 * Unpacks a length-framed parcel into eight locals: strings, a RecordItem list, a string list and
 * a Uri. These are passed in id order to the constructor of the returned type. Ids 2 through 9
 * each fill one local, other ids are skipped, and any field that is not present stays null.
 */
package cast.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.common.data.RecordItem;
import app.parcel.ParcelReader;

/**
 * Builds a {@link c.g.a.c.d.d_2} object from a parcel.
 */
public final class ContentItemCreator implements
        Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPosition = ParcelReader.readObjectEnd(parcel);
        String title = null;
        String contentType = null;
        ArrayList<RecordItem> images = null;
        ArrayList<String> keyList = null;
        String serverUrl = null;
        Uri resourceUri = null;
        String mimeType = null;
        String duration = null;

        // Runs until the cursor reaches the frame end from readObjectEnd; a repeated id overwrites
        // the earlier value.
        while(parcel.dataPosition() < endPosition) {
            int fieldKey = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(fieldKey)) {
                case 2:
                    title = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 3:
                    contentType = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 4:
                    // Nested RecordItem entries, and the Uri below, are rebuilt through their own
                    // CREATOR objects, so their layout is defined by those classes rather than
                    // here.
                    images = ParcelReader.readTypedArrayList(parcel, fieldKey,
                            RecordItem.CREATOR);
                    break;
                case 5:
                    keyList = ParcelReader.readStringArrayList(parcel, fieldKey);
                    break;
                case 6:
                    serverUrl = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 7:
                    resourceUri = ParcelReader.readParcelable(parcel, fieldKey,
                            Uri.CREATOR);
                    break;
                case 8:
                    mimeType = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 9:
                    duration = ParcelReader.readString(parcel, fieldKey);
                    break;
                default:
                    ParcelReader.skipField(parcel, fieldKey);
                    break;
            }
        }

        // Receives the same end position the loop stopped at, before the result is constructed.
        ParcelReader.enforceEnd(parcel, endPosition);
        // Arguments follow field ids 2 through 9 in order, so the constructor's parameter order
        // must stay in step with this list.
        return new c.g.a.c.d.d_2(title, contentType, images, keyList,
                serverUrl, resourceUri, mimeType, duration);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements start out null. The array is typed so callers can store c.g.a.c.d.d_2 in
        // it.
        return new c.g.a.c.d.d_2[size];
    }
}
