/*
 * Rebuilds a LoadRequest from a parcel by reading tagged fields until the object's recorded end.
 * Because each field is dispatched by its id, the order of fields in the stream does not matter.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class LoadRequestCreator implements Parcelable.Creator {
    private static String[] strings;

    @Override
    public final Object createFromParcel(Parcel source) {
        // readObjectEnd gives the position where this object's data stops, and the loop below
        // reads fields until the parcel position reaches it.
        int end = ParcelReader.readObjectEnd(source);
        // These defaults stand when a field is absent: a null package name and binder, and false
        // for each flag.
        String packageName = null;
        IBinder appContext = null;
        boolean allowDebug = false;
        boolean allowLocal = false;
        boolean forceLoad = false;
        while (source.dataPosition() < end) {
            int field = ParcelReader.readHeader(source);
            switch (ParcelReader.getFieldId(field)) {
                case 1:
                    packageName = ParcelReader.readString(source, field);
                    break;
                case 2:
                    allowDebug = ParcelReader.readBoolean(source, field);
                    break;
                case 3:
                    allowLocal = ParcelReader.readBoolean(source, field);
                    break;
                case 4:
                    appContext = ParcelReader.readBinder(source, field);
                    break;
                case 5:
                    forceLoad = ParcelReader.readBoolean(source, field);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a stream that carries extra
                    // fields still reads.
                    ParcelReader.skipField(source, field);
                    break;
            }
        }
        // The recorded end is passed to enforceEnd only after the loop has consumed every field.
        ParcelReader.enforceEnd(source, end);
        // The raw binder goes to the constructor, which unwraps it into a Context.
        return new LoadRequest(packageName, allowDebug, allowLocal, appContext, forceLoad);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LoadRequest[size];
    }
}
