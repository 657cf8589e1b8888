/*
 * Carries eight values describing a service across a Parcel. writeToParcel opens a header and
 * writes each field under a fixed id from 1 to 8, in declaration order. It then closes the header
 * using the recorded start position. Reading back is left to the CREATOR, which has to map the
 * same ids to the constructor arguments.
 */
package app.service.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

/**
 * Parcelable value object written as the numbered fields 1 to 8.
 */
public class ServiceDescriptor extends ParcelBase {

    private static String[] decodedTags;
    @RecentlyNonNull
    public static final Parcelable.Creator<ServiceDescriptor> CREATOR = new ServiceStateCreator();

    public final int versionCode;
    public final int type;
    public final int priority;
    public final long startTime;
    public final long endTime;
    public final String packageName;
    public final String action;
    public final int flags;

    public ServiceDescriptor(int versionCode, int type, int priority, long startTime, long endTime,
            String packageName, String action, int flags) {
        this.versionCode = versionCode;
        this.type = type;
        this.priority = priority;
        this.startTime = startTime;
        this.endTime = endTime;
        this.packageName = packageName;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel out, int flags) {
        // The position returned here is passed to finishHeader at the end, so every field write
        // must happen between those two calls.
        final int objectBeginning = ParcelWriter.beginHeader(out);

        ParcelWriter.writeInt(out, 1, versionCode);
        ParcelWriter.writeInt(out, 2, type);
        ParcelWriter.writeInt(out, 3, priority);
        ParcelWriter.writeLong(out, 4, startTime);
        ParcelWriter.writeLong(out, 5, endTime);
        ParcelWriter.writeString(out, 6, packageName, /*mustBeLast=*/false);
        ParcelWriter.writeString(out, 7, action, /*mustBeLast=*/false);
        // The flags parameter of this method shadows the field, so this.flags is required; without
        // it, field 8 would hold the parcel-writing flags instead.
        ParcelWriter.writeInt(out, 8, this.flags);

        ParcelWriter.finishHeader(out, objectBeginning);
    }
}
