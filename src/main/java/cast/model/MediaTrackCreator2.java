/*
 * Rebuilds platform MediaTrack objects from a tagged parcel with fields 2 through 10. Each known
 * id is read into a local and other ids are skipped. After the block end is checked, the locals go
 * to the MediaTrack constructor in id order, so absent fields reach it as 0 or null.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

import app.parcel.ParcelReader;

public final class MediaTrackCreator2 implements Parcelable.Creator {
    private static String[] lookupStrings;

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MediaTrack[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int i = 0;
        long j = 0;
        int i2 = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        // Stays null, not an empty list, when field 9 is absent.
        ArrayList<String> arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Field 2 carries the long and field 3 the int, which is why the constructor gets j
            // before i even though i is declared first.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    j = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    str3 = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    str4 = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    i2 = ParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    arrayList = ParcelReader.readStringArrayList(parcel, header);
                    break;
                case 10:
                    str5 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.enforceEnd(parcel, end);
        // Five string fields share one type, so the argument order must match the constructor
        // exactly: fields 4 to 7 come before the int and list, and field 10 comes last.
        return new MediaTrack(j, i, str, str2, str3, str4, i2, arrayList, str5);
    }
}
