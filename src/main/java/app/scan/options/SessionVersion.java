/*
 * Immutable three-part version value that can be written to a parcel; ChannelHolder uses only its
 * major part, as an item index.
 */
package app.scan.options;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

public class SessionVersion extends ParcelBase {
    private static String[] strings;
    public static final Parcelable.Creator<SessionVersion> CREATOR = new TrackPositionCreator();
    public final int major;
    public final int minor;
    public final int patch;

    public SessionVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public int getPatch() {
        return this.patch;
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes major, minor and patch as ints under tags 2, 3 and 4 inside one header, so
        // version 3.1.0 becomes tag 2 = 3, tag 3 = 1 and tag 4 = 0.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, getMajor());
        ParcelWriter.writeInt(parcel, 3, getMinor());
        ParcelWriter.writeInt(parcel, 4, getPatch());
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
