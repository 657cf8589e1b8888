/*
 * Immutable parcelable of five values. writeToParcel emits them as fields 1 to 5 inside one
 * header. CREATOR walks the tagged fields up to the object's end offset, assigns each known id to
 * its value, and builds a new instance from whatever it found.
 */
package app.service.connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelReader;
import app.parcel.ParcelWriter;

/**
 * Telemetry settings sent with a connection: a version, two flags, a level and a count.
 */
public class ParcelableStatus extends ParcelBase {

    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new Parcelable.Creator<ParcelableStatus>() {
        @Override
        public ParcelableStatus createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectEnd(parcel);
            int version = 0;
            boolean enabledFlag = false;
            boolean secondaryFlag = false;
            int level = 0;
            int count = 0;
            // Fields are matched by id, not by position, so any order is accepted.
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        version = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        enabledFlag = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 3:
                        secondaryFlag = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 4:
                        level = ParcelReader.readInt(parcel, header);
                        break;
                    case 5:
                        count = ParcelReader.readInt(parcel, header);
                        break;
                    // Unknown ids are skipped, and fields that are absent keep their defaults. For
                    // example, a parcel with only field 1 set to 3 and field 4 set to 2 reads as
                    // version 3, both flags false, level 2 and count 0.
                    default:
                        ParcelReader.skipField(parcel, header);
                }
            }
            // Checks the read position against the end offset read at the start.
            ParcelReader.enforceEnd(parcel, end);
            return new ParcelableStatus(version, enabledFlag, secondaryFlag, level, count);
        }

        @Override
        public ParcelableStatus[] newArray(int size) {
            return new ParcelableStatus[size];
        }
    };

    public final int version;
    public final boolean enabledFlag;
    public final boolean secondaryFlag;
    public final int level;
    public final int count;

    public ParcelableStatus(int version, boolean enabledFlag, boolean secondaryFlag, int level, int count) {
        this.version = version;
        this.enabledFlag = enabledFlag;
        this.secondaryFlag = secondaryFlag;
        this.level = level;
        this.count = count;
    }

    public int getVersion() {
        return this.version;
    }

    public boolean isEnabledFlag() {
        return this.enabledFlag;
    }

    public boolean isSecondaryFlag() {
        return this.secondaryFlag;
    }

    public int getLevel() {
        return this.level;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // These field ids must match the cases in CREATOR; changing one side alone makes that
        // value read back as its default.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeBoolean(parcel, 2, this.enabledFlag);
        ParcelWriter.writeBoolean(parcel, 3, this.secondaryFlag);
        ParcelWriter.writeInt(parcel, 4, this.level);
        ParcelWriter.writeInt(parcel, 5, this.count);
        // Closes the object begun by beginHeader.
        ParcelWriter.finishHeader(parcel, header);
    }
}
