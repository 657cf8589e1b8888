/*
 * Parcelable pair of a name and a number, where the number comes either from a long value or from
 * a deprecated int code. getEffectiveValue picks between the two, and equals, hashCode, toString
 * and the parcel form all use that effective number. The raw code is also written to the parcel on
 * its own. Parcels are read back through CREATOR.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.service.connection.Objects;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Parcelable name with a numeric value; the deprecated int code is used when the value is -1.
 */
public class NamedIdentifier extends ParcelBase {

    private static String[] parcelKeys = new String[]{StringDecoder.decode("ScKit-5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("ScKit-12685a5d9fafaba9b5a5c85c7956a8bf")};

    public final String name;

    @Deprecated
    public final int code;

    public final long value;

    public NamedIdentifier(@RecentlyNonNull String str, int value, long n) {
        this.name = str;
        this.code = value;
        this.value = n;
    }

    public NamedIdentifier(@RecentlyNonNull String str, long value) {
        this.name = str;
        this.value = value;
        // Marks the deprecated code as unused; if value is also -1 here, getEffectiveValue returns
        // -1.
        this.code = -1;
    }

    @RecentlyNonNull
    public String getName() {
        return this.name;
    }

    public long getEffectiveValue() {
        // A value of -1 means the code is used instead: NamedIdentifier("x", 3, -1) yields 3,
        // while NamedIdentifier("x", 3, 7) yields 7.
        return this.value == -1 ? (long)this.code : this.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof NamedIdentifier) {
            NamedIdentifier feature = (NamedIdentifier)o;
            // Names match when equal or both null, and values are compared after resolution, so
            // ("x", 3, -1) equals ("x", 3L).
            if ((this.getName() != null && this.getName().equals(feature.getName())
                    || (this.getName() == null && feature.getName() == null))
                    && this.getEffectiveValue() == feature.getEffectiveValue()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashAll(this.getName(), this.getEffectiveValue());
    }

    @Override
    @RecentlyNonNull
    public final String toString() {
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        String name = this.getName();
        toStringHelper.add(Array.get(parcelKeys, 0).toString(), name);
        Long effectiveValue = this.getEffectiveValue();
        toStringHelper.add(Array.get(parcelKeys, 1).toString(), effectiveValue);
        return toStringHelper.toString();
    }

    @RecentlyNonNull
    public static final Parcelable.Creator<NamedIdentifier> CREATOR = new ResultConverter();

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        // The position returned here must be passed to finishHeader after fields 1 to 3 are
        // written.
        int headerPosition = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.getName(), false);
        int code = this.code;
        // Written raw, even when it is -1, alongside the effective value in field 3.
        ParcelWriter.writeInt(parcel, 2, code);
        long n = this.getEffectiveValue();
        ParcelWriter.writeLong(parcel, 3, n);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
}
