/*
 * Holds two ColorPoint values, compares and hashes them as a pair, and writes them as nested
 * parcelables under ids 2 and 3 in one framed object. DualTrackCreator is the creator registered
 * for reading it back.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.service.connection.Objects;
import app.cast.media.CastUtils;

/**
 * Class containing a pair of {@link ColorPoint} objects.
 */
public final class PairHolder extends ParcelBase {
    public static final Parcelable.Creator<PairHolder> CREATOR =
            new DualTrackCreator();

    public final ColorPoint first;
    public final ColorPoint second;

    public PairHolder(ColorPoint first, ColorPoint second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairHolder)) {
            return false;
        }
        PairHolder that = (PairHolder) other;
        // Each slot goes through CastUtils.equalsNullSafe rather than calling equals on the field,
        // since the constructor accepts null points.
        return CastUtils.equalsNullSafe(this.first, that.first)
               && CastUtils.equalsNullSafe(this.second, that.second);
    }

    @Override
    public final int hashCode() {
        return Objects.hashAll(first, second);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int tag = ParcelWriter.beginHeader(parcel);
        // Each point is written as a nested parcelable with the caller's flags; ids 2 and 3 must
        // match what the registered creator reads.
        ParcelWriter.writeParcelable(parcel, 2, first, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, second, flags, false);
        ParcelWriter.finishHeader(parcel, tag);
    }
}
