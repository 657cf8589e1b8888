/*
 * Rebuilds a Callbacks object from a field-tagged parcel and makes typed Callbacks arrays for the
 * parcel framework.
 */
package cast.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.common.data.RecordItem;
import app.parcel.ParcelReader;

public final class ListCreator implements Parcelable.Creator {
  private static String[] strings;

  @Override
  public final Object createFromParcel(Parcel source) {
    ArrayList<RecordItem> results = null;
    Bundle response = null;
    int statusCode = 0;
    // Reads the end offset of this object; the loop below consumes fields until the data position
    // reaches it.
    int top = ParcelReader.readObjectEnd(source);
    while(source.dataPosition() < top) {
      int field = ParcelReader.readHeader(source);
      switch(ParcelReader.getFieldId(field)) {
      case 2:
        results = ParcelReader.readTypedArrayList(source, field, RecordItem.CREATOR);
        break;
      case 3:
        response = ParcelReader.readBundle(source, field);
        break;
      case 4:
        statusCode = ParcelReader.readInt(source, field);
        break;
      default:
        // Unknown field ids are skipped, so a parcel carrying extra fields still reads.
        ParcelReader.skipField(source, field);
      }
    }
    // Checks the final position against the end offset read at the start.
    ParcelReader.enforceEnd(source, top);

    // Fields absent from the parcel stay null, null and 0 respectively.
    return new Callbacks(results, response, statusCode);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Callbacks[size];
  }
}
