/*
 * Rebuilds a SessionVersion by walking field headers up to the object's end. Ids 2, 3 and 4 fill
 * the three ints, other ids are skipped, and missing fields stay 0.
 */
package app.scan.options;

import app.parcel.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

/** Implements {@link Parcelable.Creator} for {@link SessionVersion}. */
public final class TrackPositionCreator implements Parcelable.Creator {
  private static String[] stringKeys;

  @Override
  public final Object createFromParcel(Parcel source) {
    int size = ParcelReader.readObjectEnd(source);
    SessionVersion retn = null;
    // Example: a parcel carrying only id 2 with value 1 and id 4 with value 3 yields
    // SessionVersion(1, 0, 3).
    int majorVersion = 0;
    int minorVersion = 0;
    int patchVersion = 0;

    while (source.dataPosition() < size) {
      int dataType = ParcelReader.readHeader(source);

      switch (ParcelReader.getFieldId(dataType)) {
        case 2:
          majorVersion = ParcelReader.readInt(source, dataType);
          break;
        case 3:
          minorVersion = ParcelReader.readInt(source, dataType);
          break;
        case 4:
          patchVersion = ParcelReader.readInt(source, dataType);
          break;
        default:
          ParcelReader.skipField(source, dataType);
          break;
      }
    }
    ParcelReader.enforceEnd(source, size);
    retn = new SessionVersion(majorVersion, minorVersion, patchVersion);
    return retn;
  }

  @Override
  public final Object[] newArray(int size) {
    return new SessionVersion[size];
  }
}
