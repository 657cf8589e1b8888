/*
 * Rebuilds a CastDevice from a Parcel made of tagged fields. The loop reads each field header,
 * uses its id to fill one local, and skips ids it does not know, so fields may arrive in any order
 * and absent ones keep their defaults. After the loop, the collected values go to the CastDevice
 * constructor in id order 2 through 16, with id 8 decoded as a list of RecordItem objects and id
 * 15 as a byte array.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;

import app.parcel.ParcelReader;
import app.common.data.RecordItem;

public final class CastDeviceCreator implements Parcelable.Creator {

    private static String[] keyTable;
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // readObjectEnd gives the position where this object's fields stop; the loop below reads
        // headers only while the parcel position is short of it.
        int end = ParcelReader.readObjectEnd(parcel);
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        String string6 = null;
        ArrayList items = null;
        String string11 = null;
        String string12 = null;
        String string14 = null;
        byte[] bytes = null;
        String string16 = null;
        int number7 = 0;
        int number9 = 0;
        // Unlike the other int fields, field 10 starts at -1, so a parcel without it yields -1 for
        // that constructor argument rather than 0.
        int number10 = -1;
        int number13 = 0;
        while (parcel.dataPosition() < end) {
            // The id taken from this header picks the case, and the same header is passed to the
            // read or skip call so that exactly this field is consumed before the next header.
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 11:
                    string11 = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    number7 = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    items = ParcelReader.readTypedArrayList(parcel, header, RecordItem.CREATOR);
                    break;
                case 13:
                    number13 = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    string14 = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    number10 = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    string12 = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    string2 = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    number9 = ParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    bytes = ParcelReader.readByteArray(parcel, header);
                    break;
                case 3:
                    string3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    string4 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    string6 = ParcelReader.readString(parcel, header);
                    break;
                case 16:
                    string16 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    string5 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a parcel carrying extra
                    // fields still decodes into the same fifteen-argument device.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Closes the read against the end position taken before the loop.
        ParcelReader.enforceEnd(parcel, end);
        return new CastDevice(string2, string3, string4, string5, string6, number7, items, number9, number10, string11, string12, number13, string14, bytes, string16);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Typed array required by Parcelable.Creator; every slot starts null.
        return new CastDevice[size];
    }
}
