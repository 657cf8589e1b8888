/*
 * Parcel codec for MediaMetadata: writeMetadata puts the bundle as field 2 between beginHeader and
 * finishHeader, and createFromParcel walks fields up to the recorded end, keeping field 2 and
 * skipping all others.
 */
package app.media.remote;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;
import app.parcel.ParcelWriter;

public class MediaMetadataCreator
implements Parcelable.Creator<MediaMetadata> {
    private static String[] strings;

    public static void writeMetadata(MediaMetadata mediaMetadata, Parcel parcel, int n) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBundle(parcel, 2, mediaMetadata.bundle, false);
        ParcelWriter.finishHeader(parcel, header);
    }

    @Override
    public MediaMetadata createFromParcel(Parcel parcel) {
        // End position of this object's fields; the loop stops there and enforceEnd is called with
        // it.
        int n = ParcelReader.readObjectEnd(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < n) {
            int n2 = ParcelReader.readHeader(parcel);
            // Unknown ids are skipped and continue the loop; id 2 falls out of the switch to
            // readBundle. A repeated id 2 keeps the last bundle, a missing one leaves null.
            switch (ParcelReader.getFieldId(n2)) {
                default: {
                    ParcelReader.skipField(parcel, n2);
                    continue;
                }
                case 2: 
            }
            bundle = ParcelReader.readBundle(parcel, n2);
        }
        ParcelReader.enforceEnd(parcel, n);
        return new MediaMetadata(bundle);
    }

    @Override
    public MediaMetadata[] newArray(int n) {
        return new MediaMetadata[n];
    }
}
