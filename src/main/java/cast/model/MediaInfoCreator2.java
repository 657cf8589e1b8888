/*
 * Rebuilds MediaQueueItem3 objects from a tagged parcel holding up to 21 fields, ids 2 through 22.
 * Each header's id selects the local that receives the value, and nested objects are read through
 * the CREATOR of their own type. Once the block end is reached, the locals go to the constructor
 * in field-id order. Unlisted ids are skipped and absent fields keep their defaults, so a parcel
 * with only fields 2 and 11 yields the media info and that flag, with other numbers 0, booleans
 * false and references null.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;

import app.parcel.ParcelReader;

public final class MediaInfoCreator2 implements Parcelable.Creator {
    private static String[] lookupStrings;

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Arrays are typed to MediaQueueItem3 to match the objects that createFromParcel returns.
        return new MediaQueueItem3[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Gives the position where this object's fields stop; headers are read only while the
        // parcel is before it.
        int end = ParcelReader.readObjectEnd(parcel);
        double d = 0.0d;
        MediaInfo mediaInfo = null;
        long j = 0;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        long j2 = 0;
        long j3 = 0;
        double d3 = 0.0d;
        boolean z = false;
        long[] longs = null;
        int i4 = 0;
        int i5 = 0;
        String str = null;
        int i6 = 0;
        ArrayList list = null;
        boolean z2 = false;
        ClientConnection playbackRecord = null;
        TrackType trackType = null;
        TimeRange timeRange = null;
        MediaQueueItem mediaQueueItem = null;
        // Fields may arrive in any order, and a repeated id simply overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    mediaInfo = ParcelReader.readParcelable(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    j = ParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    d = ParcelReader.readDouble(parcel, header);
                    break;
                case 6:
                    i2 = ParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    i3 = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    j2 = ParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    j3 = ParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    d3 = ParcelReader.readDouble(parcel, header);
                    break;
                case 11:
                    z = ParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    longs = ParcelReader.readLongArray(parcel, header);
                    break;
                case 13:
                    i4 = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    i5 = ParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 16:
                    i6 = ParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    // Builds a list in which each element is read with MediaQueueItem2.CREATOR.
                    list = ParcelReader.readTypedArrayList(parcel, header, MediaQueueItem2.CREATOR);
                    break;
                case 18:
                    z2 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    playbackRecord = ParcelReader.readParcelable(parcel, header, ClientConnection.CREATOR);
                    break;
                case 20:
                    trackType = ParcelReader.readParcelable(parcel, header, TrackType.CREATOR);
                    break;
                case 21:
                    timeRange = ParcelReader.readParcelable(parcel, header, TimeRange.CREATOR);
                    break;
                case 22:
                    mediaQueueItem = ParcelReader.readParcelable(parcel, header, MediaQueueItem.CREATOR);
                    break;
                default:
                    // Skipping keeps the reader aligned on the next header when the parcel carries
                    // an id not handled above.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.enforceEnd(parcel, end);
        // Argument order follows the field ids, from field 2 first to field 22 last. Several
        // arguments share a type, such as the longs from fields 8 and 9, so reordering them here
        // would swap values without any compile error.
        return new MediaQueueItem3(mediaInfo, j, i, d, i2, i3, j2, j3, d3, z, longs, i4, i5, str, i6, list, z2, playbackRecord, trackType, timeRange, mediaQueueItem);
    }
}
