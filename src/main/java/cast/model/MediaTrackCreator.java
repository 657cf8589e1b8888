/*
 * Rebuilds a MediaQueueItem2 from a Parcel in the SafeParcel layout: it validates the object
 * header, reads tagged fields until the object's end, then passes them to the MediaQueueItem2
 * constructor. Fields may arrive in any order, and absent ones keep the defaults set before the
 * loop.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaTrackCreator implements Parcelable.Creator {
   private static String[] keyNames;

   @Override
   public final Object[] newArray(int size) {
      return new MediaQueueItem2[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      double firstDouble = 0.0D;
      double secondDouble = firstDouble;
      double thirdDouble = firstDouble;
      MediaInfo media = null;
      long[] longValues = null;
      String text = null;
      int number = 0;
      boolean flag = false;

      // Each header carries a field id; ids 5, 6 and 7 fill the first, second and third doubles in
      // that constructor order, and unknown ids are skipped so parcels with extra fields still
      // read.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            case 2:
               media = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
               break;
            case 3:
               number = SafeParcelReader.readInt(parcel, header);
               break;
            case 4:
               flag = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 5:
               firstDouble = SafeParcelReader.readDouble(parcel, header);
               break;
            case 6:
               secondDouble = SafeParcelReader.readDouble(parcel, header);
               break;
            case 7:
               thirdDouble = SafeParcelReader.readDouble(parcel, header);
               break;
            case 8:
               longValues = SafeParcelReader.createLongArray(parcel, header);
               break;
            case 9:
               text = SafeParcelReader.createString(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the object's end before the result is built.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new MediaQueueItem2(media, number, flag, firstDouble, secondDouble, thirdDouble, longValues, text);
   }
}
