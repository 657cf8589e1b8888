/*
 * Converts ParcelableValue records to and from the Android Parcel field format. createFromParcel
 * loops over tagged fields until the object's end offset, keeping each one in a local chosen by
 * its id, and builds the value once at the end. writeRecord emits the same ids 1 to 8 in the same
 * order, inside a beginHeader and finishHeader pair.
 */
package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelReader;
import app.parcel.ParcelWriter;

public final class RecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.readObjectEnd(in);
        Long l = null;
        Float f = null;
        Double d = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        // Fields absent from the parcel keep these defaults: 0 for the type and timestamp, and
        // null for every boxed and string field. A parcel holding only ids 1 and 2 yields a value
        // with its type and name set and nothing else.
        int type = 0;
        long value = 0L;
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    type = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    str = ParcelReader.readString(in, header);
                    break;
                case 3:
                    value = ParcelReader.readLong(in, header);
                    break;
                case 4:
                    l = ParcelReader.readLongBoxed(in, header);
                    break;
                case 5:
                    f = ParcelReader.readFloatBoxed(in, header);
                    break;
                case 6:
                    str2 = ParcelReader.readString(in, header);
                    break;
                case 7:
                    str3 = ParcelReader.readString(in, header);
                    break;
                case 8:
                    d = ParcelReader.readDoubleBoxed(in, header);
                    break;
                // Unknown ids are skipped instead of rejected, so a parcel written with extra
                // fields can still be read.
                default:
                    ParcelReader.skipField(in, header);
                    break;
            }
        }
        ParcelReader.enforceEnd(in, end);
        return new ParcelableValue(type, str, value, l, f, str2, str3, d);
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator; the returned array has size slots, all null.
        return new ParcelableValue[size];
    }

    public static void writeRecord(ParcelableValue value, Parcel out, int flags) {
        int startPos = ParcelWriter.beginHeader(out);
        ParcelWriter.writeInt(out, 1, value.type);
        ParcelWriter.writeString(out, 2, value.name, false);
        ParcelWriter.writeLong(out, 3, value.timestamp);
        ParcelWriter.writeLongBoxed(out, 4, value.longValue, false);
        ParcelWriter.writeFloatBoxed(out, 5, null, false);
        ParcelWriter.writeString(out, 6, value.stringValue, false);
        ParcelWriter.writeString(out, 7, value.origin, false);
        ParcelWriter.writeDoubleBoxed(out, 8, value.doubleValue, false);
        ParcelWriter.finishHeader(out, startPos);
    }
}
