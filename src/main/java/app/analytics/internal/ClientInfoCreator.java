/*
 * Turns a tagged parcel into an AppEventRecord. createFromParcel first gives each known tag a
 * local set to its default. It then overwrites those locals as matching fields are read, up to the
 * object end, and skips any tag it does not know. Finally it passes every local to the record
 * constructor in tag order. newArray supplies the typed array that the Parcelable contract needs.
 */
package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.ParcelReader;

/**
 * Rebuilds a AppEventRecord from a tagged parcel. Each field carries a header with its tag, so fields
 * may arrive in any order, and a repeated tag keeps its last value.
 */
public final class ClientInfoCreator implements Parcelable.Creator {
    private static String[] stringTable;

    @Override
    public final Object[] newArray(int i) {
        return new AppEventRecord[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below reads headers only until this position, so it does not run past this
        // object's fields.
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        // Defaults used when a tag is absent: the longs are 0, and the strings and the list are
        // null. Tag 21 is a null Boolean, so "not sent" stays distinct from false.
        long longAtTag6 = 0L;
        long longAtTag7 = 0L;
        long longAtTag13 = 0L;
        long longAtTag14 = 0L;
        long longAtTag22 = 0L;
        String stringAtTag2 = null;
        String stringAtTag3 = null;
        String stringAtTag4 = null;
        String stringAtTag5 = null;
        String stringAtTag8 = null;
        String stringAtTag12 = null;
        String stringAtTag19 = null;
        Boolean booleanAtTag21 = null;
        ArrayList<String> listAtTag23 = null;
        String stringAtTag24 = null;
        // Tag 25 alone defaults to an empty string rather than null.
        String stringAtTag25 = "";
        // Tag 11 defaults to -2147483648, the smallest int widened to long, rather than to 0.
        long longAtTag11 = -2147483648L;
        // Flags 9 and 16 default to true, and flags 10 and 18 to false. For example, a parcel
        // carrying only tag 3 and tag 9 = false yields stringAtTag3 set, flag 9 false, flag 16
        // true and tag 11 at -2147483648.
        boolean flagAtTag9 = true;
        boolean flagAtTag10 = false;
        int intAtTag15 = 0;
        boolean flagAtTag16 = true;
        boolean flagAtTag18 = false;
        while (parcel.dataPosition() < readObjectEnd) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    stringAtTag2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    stringAtTag3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    stringAtTag4 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    stringAtTag5 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    longAtTag6 = ParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    longAtTag7 = ParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    stringAtTag8 = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    flagAtTag9 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    flagAtTag10 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    longAtTag11 = ParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    stringAtTag12 = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    longAtTag13 = ParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    longAtTag14 = ParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    intAtTag15 = ParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    flagAtTag16 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    flagAtTag18 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    stringAtTag19 = ParcelReader.readString(parcel, header);
                    break;
                case 21:
                    booleanAtTag21 = ParcelReader.readBooleanBoxed(parcel, header);
                    break;
                case 22:
                    longAtTag22 = ParcelReader.readLong(parcel, header);
                    break;
                case 23:
                    // Without tag 23 the record gets null here, not an empty list.
                    listAtTag23 = ParcelReader.readStringArrayList(parcel, header);
                    break;
                case 24:
                    stringAtTag24 = ParcelReader.readString(parcel, header);
                    break;
                case 25:
                    stringAtTag25 = ParcelReader.readString(parcel, header);
                    break;
                // Tags 1, 17 and 20, and any tag above 25, have no case and fall through to
                // skipField. Their fields are passed over without changing any default.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Called once the loop stops at or past readObjectEnd, and before the record is built.
        ParcelReader.enforceEnd(parcel, readObjectEnd);
        // The arguments follow ascending tag order with 1, 17 and 20 absent, which matches the
        // constructor's parameter order. Adding a tag needs a new local, a new case and a new
        // argument in the right slot.
        AppEventRecord requestInfo = new AppEventRecord(stringAtTag2, stringAtTag3, stringAtTag4, stringAtTag5, longAtTag6, longAtTag7, stringAtTag8, flagAtTag9, flagAtTag10, longAtTag11, stringAtTag12, longAtTag13, longAtTag14, intAtTag15, flagAtTag16, flagAtTag18, stringAtTag19, booleanAtTag21, longAtTag22, listAtTag23, stringAtTag24, stringAtTag25);
        return requestInfo;
    }
}
