/*
 * Converts ParcelableEntry to and from a Parcel in the SafeParcel layout. writeEntry writes name,
 * payload, tag and timestamp as fields 2 to 5 inside an object header. createFromParcel reads them
 * back by the same field numbers, so both sides must change together.
 */
package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelCreator
    implements Parcelable.Creator
{
    
    private static String[] strings;

    public static void writeEntry(ParcelableEntry parcelableEntry, Parcel parcel, int i)
    {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, parcelableEntry.name, false);
        SafeParcelWriter.writeParcelable(parcel, 3, parcelableEntry.payload, i, false);
        SafeParcelWriter.writeString(parcel, 4, parcelableEntry.tag, false);
        SafeParcelWriter.writeLong(parcel, 5, parcelableEntry.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // validateObjectHeader returns the object's end position; reading stops there, and
        // ensureAtEnd then checks the parcel position against it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        BundleWrapper payload = null;
        String tag = null;
        long timestamp = 0L;
        // Fields may arrive in any order, and any that are absent keep null or 0L. Unknown field
        // numbers are skipped, so data from a writer with extra fields still reads.
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
            case 2:
                name = SafeParcelReader.createString(parcel, header);
                break;

            case 3:
                payload = SafeParcelReader.createParcelable(parcel, header, BundleWrapper.CREATOR);
                break;

            case 4:
                tag = SafeParcelReader.createString(parcel, header);
                break;

            case 5:
                timestamp = SafeParcelReader.readLong(parcel, header);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableEntry(name, payload, tag, timestamp);
    }

    @Override
    public final Object[] newArray(int i)
    {
        // Returns i empty slots for the platform to fill.
        return new ParcelableEntry[i];
    }
}
