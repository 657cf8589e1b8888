/*
 * Rebuilds a ConfigParcel from a Parcel whose data is written as numbered fields. createFromParcel
 * reads where this object's data ends, then loops over field headers and routes ids 1 to 8 into
 * locals while skipping any other id. After the loop it checks the end position and passes all
 * eight values to the constructor.
 */
package ads.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class EventDataCreator implements Parcelable.Creator<ConfigParcel> {
  private static String[] strings;

  @Override
  public ConfigParcel createFromParcel(Parcel parcel) {
    // End offset of this object's data; the loop stops there so that bytes belonging to whatever
    // follows are not consumed.
    int end = ParcelReader.readObjectEnd(parcel);
    // A field missing from the parcel keeps its default here: 0, false or null.
    long start = 0L;
    long startTime = 0L;
    boolean surfacing = false;
    String adUnitId = null;
    String sdkVersion = null;
    String adType = null;
    Bundle csiEntries = null;
    String bundleToken = null;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 1:
          start = ParcelReader.readLong(parcel, header);
          break;

        case 2:
          startTime = ParcelReader.readLong(parcel, header);
          break;

        case 3:
          surfacing = ParcelReader.readBoolean(parcel, header);
          break;

        case 4:
          adUnitId = ParcelReader.readString(parcel, header);
          break;

        case 5:
          sdkVersion = ParcelReader.readString(parcel, header);
          break;

        case 6:
          adType = ParcelReader.readString(parcel, header);
          break;

        case 7:
          csiEntries = ParcelReader.readBundle(parcel, header);
          break;

        case 8:
          bundleToken = ParcelReader.readString(parcel, header);
          break;

        // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields still
        // parses.
        default:
          ParcelReader.skipField(parcel, header);
          break;
      }
    }
    // Runs after the loop, so the parcel position is checked against the end offset before the
    // object is built.
    ParcelReader.enforceEnd(parcel, end);
    return new ConfigParcel(start, startTime, surfacing, adUnitId, sdkVersion, adType, csiEntries, bundleToken);
  }

  @Override
  public ConfigParcel[] newArray(int size) {
    return new ConfigParcel[size];
  }

}
