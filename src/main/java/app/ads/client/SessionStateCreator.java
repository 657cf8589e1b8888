/*
 * Rebuilds CastOptions from a Parcel written as a run of tagged fields. It reads the object's end
 * position, then loops over field headers, dispatching on each field id, and stops at that end.
 * Fields never seen keep their defaults of null, false or 0.0, and the result is built from
 * whatever was read.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;
import app.scan.options.ConnectionParams;
import cast.model.SessionOptions;

import java.util.ArrayList;

public final class SessionStateCreator
  implements Parcelable.Creator
{
  @Override
  public final Object[] newArray(int size)
  {
    // Typed as CastOptions so arrays match the objects createFromParcel returns.
    return new CastOptions[size];
  }
  
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readObjectEnd(parcel);
    String text = null;
    ArrayList<String> textList = null;
    SessionOptions sessionOptions = null;
    boolean firstFlag = false;
    boolean secondFlag = false;
    boolean thirdFlag = false;
    boolean fourthFlag = false;
    ConnectionParams connectionParams = null;
    double d = 0.0D;
    // Fields may arrive in any order; each header tells ParcelReader which field follows and how
    // to read it.
    while (parcel.dataPosition() < end)
    {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header))
      {
      // Unknown field ids are skipped, so extra fields written by other code do not stop the read.
      default: 
        ParcelReader.skipField(parcel, header);
        break;
      // A repeated id overwrites the earlier value, so the last occurrence wins.
      case 2: 
        text = ParcelReader.readString(parcel, header);
        break;
      case 3: 
        textList = ParcelReader.readStringArrayList(parcel, header);
        break;
      case 5: 
        sessionOptions = ParcelReader.readParcelable(parcel, header, SessionOptions.CREATOR);
        break;
      case 4: 
        firstFlag = ParcelReader.readBoolean(parcel, header);
        break;
      case 6: 
        secondFlag = ParcelReader.readBoolean(parcel, header);
        break;
      case 7: 
        connectionParams = ParcelReader.readParcelable(parcel, header, ConnectionParams.CREATOR);
        break;
      case 8: 
        thirdFlag = ParcelReader.readBoolean(parcel, header);
        break;
      case 9: 
        d = ParcelReader.readDouble(parcel, header);
        break;
      case 10: 
        fourthFlag = ParcelReader.readBoolean(parcel, header);
      }
    }
    // Confirms the read ended at the recorded end position before the object is built.
    ParcelReader.enforceEnd(parcel, end);
    // Constructor arguments follow field ids 2 through 10 in ascending order, matching the cases
    // above.
    return new CastOptions(text, textList, firstFlag, sessionOptions, secondFlag, connectionParams, thirdFlag, d, fourthFlag);
  }
}
