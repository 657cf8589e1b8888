/*
 * Reads a length-framed parcel object field by field, keyed by numeric id, into twelve locals and
 * builds a TextStyle from them. Ids 2 through 13 each fill one local and any other id is stepped
 * over. A field that never appears keeps its default of 0, 0.0f or null.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/**
 * Builds a {@link TextStyle} object from a parcel.
 */
public final class ConfigCreator implements
        Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop below, so reading stops at this object's frame
        // rather than at the end of the parcel.
        int endPosition = ParcelReader.readObjectEnd(parcel);
        float fontSize = 0.0f;
        int fontColor = 0;
        int bgColor = 0;
        int bgType = 0;
        int strokeColor = 0;
        int edgeType = 0;
        int edgeColor = 0;
        int ctxLayout = 0;
        String fontFamily = null;
        int windowGravity = 0;
        int windowType = 0;
        String fontGeneric = null;

        // Fields may arrive in any order; if an id appears twice, the later value wins because
        // each case simply overwrites its local.
        while (parcel.dataPosition() < endPosition) {
            int fieldKey = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(fieldKey)) {
                case 2:
                    fontSize = ParcelReader.readFloat(parcel, fieldKey);
                    break;
                case 3:
                    fontColor = ParcelReader.readInt(parcel, fieldKey);
                    break;
                case 4:
                    bgColor = ParcelReader.readInt(parcel, fieldKey);
                    break;
                case 5:
                    bgType = ParcelReader.readInt(parcel, fieldKey);
                    break;
                case 6:
                    strokeColor = ParcelReader.readInt(parcel, fieldKey);
                    break;
                case 7:
                    edgeType = ParcelReader.readInt(parcel, fieldKey);
                    break;
                case 8:
                    edgeColor = ParcelReader.readInt(parcel, fieldKey);
                    break;
                case 9:
                    ctxLayout = ParcelReader.readInt(parcel, fieldKey);
                    break;
                case 10:
                    fontFamily = ParcelReader.readString(parcel, fieldKey);
                    break;
                case 11:
                    windowGravity = ParcelReader.readInt(parcel, fieldKey);
                    break;
                case 12:
                    windowType = ParcelReader.readInt(parcel, fieldKey);
                    break;
                case 13:
                    fontGeneric = ParcelReader.readString(parcel, fieldKey);
                    break;
                default:
                    ParcelReader.skipField(parcel, fieldKey);
                    break;
            }
        }

        // Given the same end position the loop used, so the reader can check where the cursor
        // landed before the object is built.
        ParcelReader.enforceEnd(parcel, endPosition);
        // Argument order follows field ids 2 through 13, and many neighbours share the int type,
        // so a reordered constructor would silently swap values.
        return new TextStyle(fontSize, fontColor, bgColor, bgType,
                strokeColor, edgeType, edgeColor, ctxLayout, fontFamily,
                windowGravity, windowType, fontGeneric);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextStyle[size];
    }
}
