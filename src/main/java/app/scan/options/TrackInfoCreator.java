/*
 * Rebuilds a ConnectionParams from a parcel. It reads where the object ends and loops over field
 * headers until dataPosition reaches that point, storing each known field by its id and skipping
 * the rest. After checking the end, it passes all six values to the constructor. Fields absent
 * from the parcel keep their defaults, null for objects and false for booleans.
 */
package app.scan.options;

import app.parcel.ParcelReader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Implements {@link Parcelable.Creator} for {@link ConnectionParams}. */
public final class TrackInfoCreator implements Parcelable.Creator {
  private static String[] stringKeys;

  @Override
  public final Object createFromParcel(Parcel source) {
    // The value is used as an end position: the loop below runs while dataPosition is below it.
    int size = ParcelReader.readObjectEnd(source);
    ConnectionParams retn = null;
    String ticket = null;
    String ipoId = null;
    IBinder binder = null;
    ScanOptions scanOpt = null;
    boolean useScanOpt = false;
    boolean reattach = false;

    while (source.dataPosition() < size) {
      int dataType = ParcelReader.readHeader(source);

      // Field ids 2 to 7 follow the order of the ConnectionParams constructor arguments.
      switch (ParcelReader.getFieldId(dataType)) {
        case 2:
          ticket = ParcelReader.readString(source, dataType);
          break;
        case 3:
          ipoId = ParcelReader.readString(source, dataType);
          break;
        case 4:
          binder = ParcelReader.readBinder(source, dataType);
          break;
        case 5:
          scanOpt =
              ParcelReader.readParcelable(
                  source, dataType, ScanOptions.CREATOR);
          break;
        case 6:
          useScanOpt = ParcelReader.readBoolean(source, dataType);
          break;
        case 7:
          reattach = ParcelReader.readBoolean(source, dataType);
          break;
        default:
          // Unknown ids are skipped rather than rejected, so extra fields do not stop the known
          // ones from being read.
          ParcelReader.skipField(source, dataType);
          break;
      }
    }
    ParcelReader.enforceEnd(source, size);
    retn = new ConnectionParams(ticket, ipoId, binder, scanOpt, useScanOpt, reattach);
    return retn;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConnectionParams[size];
  }
}
