/*
 * Immutable value of a status, two flags, a priority and two int arrays, sent across processes as
 * a parcel. writeToParcel writes each value under a fixed field id from 1 to 6 inside one header.
 * ConnectionOptionsCreator reads the values back by the same ids, so the two classes must change
 * together.
 */
package app.service.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

public class ConnectionOptions extends ParcelBase {

    public final ParcelableStatus keyInfo;
    public final boolean enabledFlag;
    public final boolean secondaryFlag;
    public final int[] sessionIds;
    public final int priority;
    public final int[] extraIds;

    /**
     * Android's parcel machinery looks up this static field to rebuild instances; it delegates to
     * ConnectionOptionsCreator.
     */
    @RecentlyNonNull
    public static final Parcelable.Creator<ConnectionOptions> CREATOR = new ConnectionOptionsCreator();

    public ConnectionOptions(@RecentlyNonNull ParcelableStatus keyInfo, boolean enabledFlag, boolean secondaryFlag, int[] sessionIds, int priority, int[] extraIds) {
        this.keyInfo = keyInfo;
        this.enabledFlag = enabledFlag;
        this.secondaryFlag = secondaryFlag;
        // Both arrays are stored by reference, so later changes to them by the caller show through
        // the getters and in what writeToParcel writes.
        this.sessionIds = sessionIds;
        this.priority = priority;
        this.extraIds = extraIds;
    }

    public int getPriority() {
        return this.priority;
    }

    @RecentlyNullable
    public int[] getSessionIds() {
        return this.sessionIds;
    }

    @RecentlyNullable
    public int[] getExtraIds() {
        return this.extraIds;
    }

    public boolean isEnabledFlag() {
        return this.enabledFlag;
    }

    public boolean isSecondaryFlag() {
        return this.secondaryFlag;
    }

    @RecentlyNonNull
    public ParcelableStatus getKeyInfo() {
        return keyInfo;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        // The value returned by beginHeader must be handed to finishHeader after the last field is
        // written, so that the object's header is completed.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.getKeyInfo(), flags, false);
        ParcelWriter.writeBoolean(parcel, 2, this.isEnabledFlag());
        ParcelWriter.writeBoolean(parcel, 3, this.isSecondaryFlag());
        ParcelWriter.writeIntArray(parcel, 4, this.getSessionIds(), false);
        ParcelWriter.writeInt(parcel, 5, this.getPriority());
        ParcelWriter.writeIntArray(parcel, 6, this.getExtraIds(), false);
        ParcelWriter.finishHeader(parcel, header);
    }

    private static String[] encodedOptionStrings;
}
