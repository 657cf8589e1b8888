/*
 * Rebuilds a ServiceDescriptor from a parcel of tagged fields, reading until the object's recorded
 * end. Ids 1 to 8 fill eight values in any order, unknown ids are skipped, and missing fields keep
 * zero or null.
 */
package app.service.connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ServiceStateCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readObjectEnd(parcel);
    // These defaults survive for any id that does not appear: null for both strings and zero for
    // the two longs and four ints.
    String firstText = null;
    String secondText = null;
    long firstValue = 0L;
    long secondValue = 0L;
    int startId = 0;
    int deviceSize = 0;
    int minScanPeriod = 0;
    int queueFactor = 0;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      // Ids map in order to the constructor arguments: 1 startId, 2 deviceSize, 3 minScanPeriod, 4
      // firstValue, 5 secondValue, 6 firstText, 7 secondText, 8 queueFactor.
      switch (ParcelReader.getFieldId(header)) {
        default:
          // Skipping by header lets parcels that carry newer or extra fields still decode.
          ParcelReader.skipField(parcel, header);
          break;
        case 8:
          queueFactor = ParcelReader.readInt(parcel, header);
          break;
        case 7:
          secondText = ParcelReader.readString(parcel, header);
          break;
        case 6:
          firstText = ParcelReader.readString(parcel, header);
          break;
        case 5:
          secondValue = ParcelReader.readLong(parcel, header);
          break;
        case 4:
          firstValue = ParcelReader.readLong(parcel, header);
          break;
        case 3:
          minScanPeriod = ParcelReader.readInt(parcel, header);
          break;
        case 2:
          deviceSize = ParcelReader.readInt(parcel, header);
          break;
        case 1:
          startId = ParcelReader.readInt(parcel, header);
          break;
      } 
    } 
    ParcelReader.enforceEnd(parcel, end);
    return new ServiceDescriptor(startId, deviceSize, minScanPeriod, firstValue, secondValue, firstText, secondText, queueFactor);
  }
  
  @Override
  public final Object[] newArray(int size) {
    // Returns an array of the requested size with every slot null, as Parcelable.Creator requires
    // for typed arrays.
    return new ServiceDescriptor[size];
  }
}
