/*
 * An immutable value of three floats that compares by exact component equality. It is written to a
 * parcel as one framed object with fields 2, 3 and 4, and CREATOR is the object used to read it
 * back.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.service.connection.Objects;

/**
 * Represents a 3-part vector.
 */
public final class ColorPoint extends ParcelBase {
    public static final Parcelable.Creator<ColorPoint> CREATOR =
            new c.g.a.c.d.a0();

    public final float xCoord;
    public final float yCoord;
    public final float zCoord;

    public ColorPoint(float x, float y, float z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorPoint)) {
            return false;
        }
        ColorPoint temp = (ColorPoint) other;
        // Uses primitive ==, so a point holding NaN equals another only through the identity check
        // above, while 0.0f and -0.0f count as equal.
        return this.xCoord == temp.xCoord
               && this.yCoord == temp.yCoord
               && this.zCoord == temp.zCoord;
    }

    @Override
    public final int hashCode() {
        return Objects.hashAll(xCoord, yCoord, zCoord);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from beginHeader is handed back to finishHeader, so every field write must
        // stay between the two calls.
        int tag = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeFloat(parcel, 2, xCoord);
        ParcelWriter.writeFloat(parcel, 3, yCoord);
        ParcelWriter.writeFloat(parcel, 4, zCoord);
        ParcelWriter.finishHeader(parcel, tag);
    }
}
