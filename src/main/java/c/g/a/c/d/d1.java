/*
 * Rebuilds a MediaInfo from a parcel in the field-id format that ParcelReader decodes.
 * createFromParcel finds where the object ends, reads one header at a time and routes each by
 * field id into a local, and skips ids it does not know. It then checks that reading stopped at
 * the end before passing all fifteen values to the MediaInfo constructor. newArray supplies the
 * typed array that the Parcelable contract asks for.
 */
package c.g.a.c.d;

import app.parcel.ParcelReader;
import cast.model.Callbacks;
import cast.model.IdPair;
import cast.model.ScanRecord;
import cast.model.TextStyle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

public final class d1 implements Parcelable.Creator {
    private static String[] stringTable;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each local keeps this default (null, 0L or 0) when its field id never appears, so an
        // empty object yields a MediaInfo built from nulls and zeros.
        ArrayList arrayList = null;
        String str = null;
        String str2 = null;
        Callbacks parcelableRecord = null;
        TextStyle serviceSession = null;
        String str3 = null;
        ArrayList arrayList3 = null;
        ArrayList arrayList2 = null;
        String str4 = null;
        IdPair idPair = null;
        String str5 = null;
        String str6 = null;
        long j2 = 0;
        long j3 = 0;
        int i = 0;
        int end = ParcelReader.readObjectEnd(parcel);
        // If an id occurs twice, the later read overwrites the earlier one. Reading stops once the
        // position reaches the end reported for this object.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    parcelableRecord = ParcelReader.readParcelable(parcel, header, Callbacks.CREATOR);
                    break;
                case 6:
                    j3 = ParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    arrayList = ParcelReader.readTypedArrayList(parcel, header, MediaTrack.CREATOR);
                    break;
                case 8:
                    serviceSession = ParcelReader.readParcelable(parcel, header, TextStyle.CREATOR);
                    break;
                case 9:
                    str3 = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    arrayList3 = ParcelReader.readTypedArrayList(parcel, header, ScanRecord.CREATOR);
                    break;
                case 11:
                    arrayList2 = ParcelReader.readTypedArrayList(parcel, header, a_2.CREATOR);
                    break;
                case 12:
                    str4 = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    idPair = ParcelReader.readParcelable(parcel, header, IdPair.CREATOR);
                    break;
                case 14:
                    j2 = ParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    str5 = ParcelReader.readString(parcel, header);
                    break;
                case 16:
                    str6 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a parcel with extra fields
                    // still parses.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.enforceEnd(parcel, end);
        // Arguments follow field ids 2 through 16 in order, not the local names. For example, j3
        // from id 6 is the fifth argument and j2 from id 14 is the thirteenth.
        return new MediaInfo(str2, i, str, parcelableRecord, j3, arrayList, serviceSession, str3, arrayList3, arrayList2, str4, idPair, j2, str5, str6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MediaInfo[i];
    }
}
