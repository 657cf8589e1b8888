/*
 * Parcelable creator that reads tagged fields 2 to 6 from a parcel and builds an AppSettings from
 * them. It also makes AppSettings arrays on request. When a field is absent, the int and double
 * get 0 and the string and lists get null. The two lists are read through the CREATOR of Callbacks
 * and of RecordItem.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.common.data.RecordItem;
import app.parcel.ParcelReader;

/**
 * {@link AppSettings} Creator
 */
public final class LoadOptionsCreator implements Parcelable.Creator
{
    private static String[] strings;
    /**
     * returns {@link AppSettings} from parcel
     *
     * @see android.os.Parcelable.Creator#createFromParcel(Parcel)
     */
    @Override
    public final Object createFromParcel(final Parcel parcel)
    {
        // The returned position bounds the loop below: headers are read one after another until
        // the parcel position reaches it, and the same bound is handed to enforceEnd afterwards.
        int startPosition = ParcelReader.readObjectEnd(parcel);

        int autoplay = 0;
        String contentId = null;
        ArrayList<Callbacks> transformers = null;
        ArrayList<RecordItem> languageRoots = null;
        double doubleValue = 0;

        while (parcel.dataPosition() < startPosition)
        {
            int id = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(id))
            {
                case 2: autoplay = ParcelReader.readInt(parcel, id); break;
                case 3: contentId = ParcelReader.readString(parcel, id); break;
                case 4: transformers = ParcelReader.readTypedArrayList(parcel, id, Callbacks.CREATOR); break;
                case 5: languageRoots = ParcelReader.readTypedArrayList(parcel, id, RecordItem.CREATOR); break;
                case 6: doubleValue = ParcelReader.readDouble(parcel, id); break;
                // Field numbers outside 2 to 6 are skipped by their header, so a parcel that
                // carries extra fields still parses.
                default: ParcelReader.skipField(parcel, id); break;
            }
        }

        ParcelReader.enforceEnd(parcel, startPosition);

        // Builds a AppSettings from fields 2 to 6.
        return new AppSettings(autoplay, contentId, transformers, languageRoots, doubleValue);
    }

    /**
     * Returns a {@link AppSettings} array of given size
     *
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public final Object[] newArray(final int size) {
        // The array element type matches the AppSettings objects that createFromParcel returns.
        return new AppSettings[size];
    }
}
