/*
 * Rebuilds a MediaQueueItem from a parcel. It reads tagged fields up to the object's end bound and
 * passes them to the MediaQueueItem constructor. Nested values are read through the CREATOR of
 * AppSettings and of MediaQueueItem2, and newArray supplies MediaQueueItem arrays.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.ParcelReader;

/**
 * {@link MediaQueueItem} Creator
 */
public final class MediaQueueCreator implements Parcelable.Creator
{
    private static String[] strings;
    /**
     * returns {@link MediaQueueItem} from parcel
     *
     * @see android.os.Parcelable.Creator#createFromParcel(Parcel)
     */
    @Override
    public final Object createFromParcel(final Parcel parcel)
    {
        // The returned value is the end bound of the object's data; the loop below reads headers
        // until the parcel position reaches it.
        int startPosition = ParcelReader.readObjectEnd(parcel);

        // These starting values are what the constructor receives for any field absent from the
        // parcel: null for strings, objects and the list, and 0 for the numbers.
        String contentId = null;
        String itemId = null;
        int streamType = 0;
        String contentType = null;
        AppSettings mediaSummary = null;
        int autoplay = 0;
        ArrayList<MediaQueueItem2> al = null;
        int currentItemId = 0;
        long startTime = 0;

        // Field numbers 2 to 10 map in order to the MediaQueueItem constructor arguments. Order within
        // the parcel is free, and a repeated field keeps its last value.
        while (parcel.dataPosition() < startPosition)
        {
            int id = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(id))
            {
                case 2: contentId = ParcelReader.readString(parcel, id); break;
                case 3: itemId = ParcelReader.readString(parcel, id); break;
                case 4: streamType = ParcelReader.readInt(parcel, id); break;
                case 5: contentType = ParcelReader.readString(parcel, id); break;
                case 6: mediaSummary = ParcelReader.readParcelable(parcel, id, AppSettings.CREATOR); break;
                case 7: autoplay = ParcelReader.readInt(parcel, id); break;
                case 8: al = ParcelReader.readTypedArrayList(parcel, id, MediaQueueItem2.CREATOR); break;
                case 9: currentItemId = ParcelReader.readInt(parcel, id); break;
                case 10: startTime = ParcelReader.readLong(parcel, id); break;
                // Unknown field numbers are skipped by their header, so a parcel carrying extra
                // fields still reads.
                default: ParcelReader.skipField(parcel, id); break;
            }
        }

        // The same end bound used by the loop is passed to enforceEnd once every field has been
        // read.
        ParcelReader.enforceEnd(parcel, startPosition);

        return new MediaQueueItem(contentId, itemId, streamType, contentType,
                mediaSummary, autoplay, al, currentItemId, startTime);
    }

    /**
     * Returns a {@link MediaQueueItem} array of given size
     *
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public final Object[] newArray(final int size)
    {
        return new MediaQueueItem[size];
    }
}
