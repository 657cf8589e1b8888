/*
 * Crosses process boundaries as a parcel written by ParcelWriter and read by ParcelReader: an
 * object header bounds the data, and every field carries its own id, 2 to 8. Reading walks the
 * field headers up to the object's end and picks fields by id. Fields may therefore come in any
 * order, unknown ids are skipped, and absent fields keep the defaults set before the loop.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelReader;
import app.parcel.ParcelWriter;

/**
 * The receiver device's status: its volume and mute state, its inputs, the running application,
 * the device's volume step and its pair of level vectors.
 */
public final class DeviceStatus extends ParcelBase {
    public static final Parcelable.Creator<DeviceStatus> CREATOR = new Parcelable.Creator<DeviceStatus>() {
        @Override
        public DeviceStatus createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectEnd(parcel);
            // Defaults for fields the sender left out; SessionManager.handleDeviceStatus ignores a
            // NaN volume, so an absent volume leaves the cached one.
            double volume = Double.NaN;
            boolean muted = false;
            int activeInputState = -1;
            int standbyState = -1;
            c.g.a.c.d.d_2 applicationMetadata = null;
            double volumeStep = Double.NaN;
            cast.model.PairHolder pairs = null;
            // Stops at the end taken from the object header, so the reads stay within this object
            // even when more data follows in the parcel.
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                switch (ParcelReader.getFieldId(header)) {
                    case 2:
                        volume = ParcelReader.readDouble(parcel, header);
                        break;
                    case 3:
                        muted = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 4:
                        activeInputState = ParcelReader.readInt(parcel, header);
                        break;
                    case 5:
                        applicationMetadata = ParcelReader.readParcelable(parcel, header, c.g.a.c.d.d_2.CREATOR);
                        break;
                    case 6:
                        standbyState = ParcelReader.readInt(parcel, header);
                        break;
                    case 7:
                        volumeStep = ParcelReader.readDouble(parcel, header);
                        break;
                    case 8:
                        pairs = ParcelReader.readParcelable(parcel, header, cast.model.PairHolder.CREATOR);
                        break;
                    default:
                        // Skipping by the field's header lets a sender with extra fields still be
                        // read.
                        ParcelReader.skipField(parcel, header);
                }
            }
            ParcelReader.enforceEnd(parcel, end);
            // The constructor takes standbyState (id 6) after applicationMetadata (id 5), not in
            // id order.
            return new DeviceStatus(volume, muted, activeInputState, applicationMetadata, standbyState, volumeStep, pairs);
        }

        @Override
        public DeviceStatus[] newArray(int size) {
            return new DeviceStatus[size];
        }
    };

    /**
     * All fields are final, so an instance never changes once built.
     */
    public final double volume;
    public final boolean muted;
    public final int activeInputState;
    public final c.g.a.c.d.d_2 applicationMetadata;
    public final int standbyState;
    public final double volumeStep;
    public final cast.model.PairHolder pairs;

    public DeviceStatus(double volume, boolean muted, int activeInputState, c.g.a.c.d.d_2 applicationMetadata, int standbyState,
                        double volumeStep, cast.model.PairHolder pairs) {
        this.volume = volume;
        this.muted = muted;
        this.activeInputState = activeInputState;
        this.applicationMetadata = applicationMetadata;
        this.standbyState = standbyState;
        this.volumeStep = volumeStep;
        this.pairs = pairs;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The fields written between beginHeader and finishHeader, which takes the value returned
        // here, make up this object.
        int header = ParcelWriter.beginHeader(parcel);
        // Ids must match the cases in createFromParcel; id 1 is used on neither side.
        ParcelWriter.writeDouble(parcel, 2, volume);
        ParcelWriter.writeBoolean(parcel, 3, muted);
        ParcelWriter.writeInt(parcel, 4, activeInputState);
        ParcelWriter.writeParcelable(parcel, 5, applicationMetadata, flags, false);
        ParcelWriter.writeInt(parcel, 6, standbyState);
        ParcelWriter.writeDouble(parcel, 7, volumeStep);
        ParcelWriter.writeParcelable(parcel, 8, pairs, flags, false);
        ParcelWriter.finishHeader(parcel, header);
    }
}
