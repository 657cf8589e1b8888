/*
 * A Parcelable holder for one nullable string. ParcelWriter writes it as field 2 of a
 * length-prefixed object, and CREATOR reads it back. Equality and hashing use only that string, so
 * two instances whose values are both null are equal.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelReader;
import app.parcel.ParcelWriter;

public final class TextValue extends ParcelBase {
    public static final Parcelable.Creator<TextValue> CREATOR = new Parcelable.Creator<TextValue>() {
        @Override
        public TextValue createFromParcel(Parcel parcel) {
            // Reading stops at the object end given by the header. Fields other than 2 are
            // skipped, so data with extra fields still reads, and a missing field 2 leaves the
            // value null.
            int end = ParcelReader.readObjectEnd(parcel);
            String value = null;
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                if (ParcelReader.getFieldId(header) == 2) {
                    value = ParcelReader.readString(parcel, header);
                } else {
                    ParcelReader.skipField(parcel, header);
                }
            }
            ParcelReader.enforceEnd(parcel, end);
            return new TextValue(value);
        }

        @Override
        public TextValue[] newArray(int size) {
            return new TextValue[size];
        }
    };
    private static String[] decodedStrings;
    public String value;

    public TextValue() {
        this(null);
    }

    public TextValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextValue)) {
            return false;
        }
        TextValue other = (TextValue) obj;
        return CastUtils.equalsNullSafe(value, other.value);
    }

    @Override
    public final int hashCode() {
        // Objects.hash gives a null value a fixed hash, which matches equals treating two nulls as
        // equal.
        return java.util.Objects.hash(value);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is handed to finishHeader once field 2 is written, so the two
        // calls must stay paired around all field writes.
        int pos = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 2, value, false);
        ParcelWriter.finishHeader(dest, pos);
    }

}
