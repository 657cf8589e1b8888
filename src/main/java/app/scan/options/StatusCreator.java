/*
 * Rebuilds a MediaImageInfo from a parcel by walking its header-tagged fields up to the object's
 * end offset. Field 2 holds the url, field 3 the width and field 4 the alt text.
 */
package app.scan.options;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads a notification action that MediaImageInfo.writeToParcel wrote. */
public final class StatusCreator implements Parcelable.Creator<MediaImageInfo> {
    @Override
    public MediaImageInfo createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        String url = null;
        int width = 0;
        String altText = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    url = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    width = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    altText = ParcelReader.readString(parcel, header);
                    break;
                // Unknown field ids are skipped, so extra fields do not stop the read. Fields that
                // are absent keep null or 0.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks the read position against the end offset taken at the start.
        ParcelReader.enforceEnd(parcel, end);
        return new MediaImageInfo(url, width, altText);
    }

    @Override
    public MediaImageInfo[] newArray(int size) {
        return new MediaImageInfo[size];
    }
}
