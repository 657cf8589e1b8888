/*
 * Rebuilds a cast.model.ColorPoint from a Parcel. It reads the object's end position, walks the
 * field headers up to that point, keeps the floats found under ids 2, 3 and 4, and skips every
 * other id.
 */
package c.g.a.c.d;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/**
 * Parcelable factory for {@link x} instances.
 */
public final class a0 implements Parcelable.Creator {
    private static String[] unreadableKeys;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPos = ParcelReader.readObjectEnd(parcel);
        float xVal = 0.0f;
        float yVal = 0.0f;
        // Any of the three ids missing from the Parcel leaves its value at 0.0f in the built
        // point.
        float zVal = 0.0f;
        while (parcel.dataPosition() < endPos) {
            int fieldId = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(fieldId)) {
                case 2:
                    xVal = ParcelReader.readFloat(parcel, fieldId);
                    break;
                case 3:
                    yVal = ParcelReader.readFloat(parcel, fieldId);
                    break;
                case 4:
                    zVal = ParcelReader.readFloat(parcel, fieldId);
                    break;
                default:
                    ParcelReader.skipField(parcel, fieldId);
                    break;
            }
        }
        ParcelReader.enforceEnd(parcel, endPos);
        return new cast.model.ColorPoint(xVal, yVal, zVal);
    }

    /**
     * Gives a typed array for Parcelable array reads, with every slot starting as null.
     */
    @Override
    public final Object[] newArray(int size) {
        return new cast.model.ColorPoint[size];
    }
}
