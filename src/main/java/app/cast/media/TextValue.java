package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.a_2;
import app.parcel.c_2;

/**
 * A parcelable value that holds one nullable string.
 */
public final class TextValue extends a_2 {
    public static final Parcelable.Creator<TextValue> CREATOR = new ValueCreator();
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
        // equals compares only value; hashCode must keep using value alone to stay consistent with
        // it.
        return CastUtils.equalsNullSafe(value, other.value);
    }

    @Override
    public final int hashCode() {
        return c.g.a.c.f.q.n_2.b(value);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int pos = c_2.a(dest);
        // Field id 2 must match the id that ValueCreator reads back.
        c_2.s(dest, 2, value, false);
        c_2.b(dest, pos);
    }

}
