/*
 * Decodes a parcel into a LoadRequestData: it reads an end offset, loops over field headers
 * dispatching on each field id to fill one of twelve locals, then checks the end and calls the
 * constructor. Fields 2 and 3 are nested parcelables read through their own CREATORs, fields 5 and
 * 13 are longs, field 6 a double, field 7 a long array and fields 8 to 12 strings.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;
import com.google.android.gms.cast.MediaInfo;

/**
 * Rebuilds a LoadRequestData from a field-tagged parcel. Fields missing from the parcel keep
 * their defaults of 0, 0.0 or null.
 */
public final class StatusCreator implements Parcelable.Creator {
  private static String[] strings;

  @Override
  public final Object createFromParcel(Parcel source) {
    int top = ParcelReader.readObjectEnd(source);
    long position = 0;
    long timestamp = 0;
    MediaInfo mediaInfo = null;
    MediaQueueItem mediaItem = null;
    Boolean upcoming = null;
    long[] activeTracks = null;
    String state = null;
    String type = null;
    String title = null;
    String desc = null;
    String thumbnail = null;
    double speed = 0.;
    // Each header carries a field id; fields may arrive in any order, and a repeated id overwrites
    // the earlier value.
    while(source.dataPosition() < top) {
      int field = ParcelReader.readHeader(source);
      switch(ParcelReader.getFieldId(field)) {
      case 2:
        mediaInfo = ParcelReader.readParcelable(source, field, MediaInfo.CREATOR);
        break;
      case 3:
        mediaItem = ParcelReader.readParcelable(source, field, MediaQueueItem.CREATOR);
        break;
      case 4:
        // Read as a boxed Boolean, so an absent field stays null rather than false.
        upcoming = ParcelReader.readBooleanBoxed(source, field);
        break;
      case 5:
        position = ParcelReader.readLong(source, field);
        break;
      case 6:
        speed = ParcelReader.readDouble(source, field);
        break;
      case 7:
        activeTracks = ParcelReader.readLongArray(source, field);
        break;
      case 8:
        state = ParcelReader.readString(source, field);
        break;
      case 9:
        type = ParcelReader.readString(source, field);
        break;
      case 10:
        title = ParcelReader.readString(source, field);
        break;
      case 11:
        desc = ParcelReader.readString(source, field);
        break;
      case 12:
        thumbnail = ParcelReader.readString(source, field);
        break;
      case 13:
        timestamp = ParcelReader.readLong(source, field);
        break;
      default:
        // Ids outside 2 to 13 are skipped, so extra fields do not stop the read.
        ParcelReader.skipField(source, field);
      }
    }
    // Checks the final position against the end offset read at the start.
    ParcelReader.enforceEnd(source, top);

    // Arguments are passed in field-id order, 2 through 13.
    return new LoadRequestData(
        mediaInfo, mediaItem, upcoming, position, speed, activeTracks, state, type, title, desc, thumbnail, timestamp);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LoadRequestData[size];
  }
}
