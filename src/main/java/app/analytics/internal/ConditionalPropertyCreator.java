/*
 * Rebuilds an EventParcel from a Parcel written as a run of tagged fields. createFromParcel finds
 * where the object ends, reads one header at a time and uses its field id to choose the
 * ParcelReader call. It then passes the collected values to the EventParcel constructor in
 * field-id order, 2 through 12. newArray supplies typed arrays for the Parcelable.Creator
 * contract.
 */
package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ConditionalPropertyCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Typed as EventParcel so that arrays made through this creator hold the type that
        // createFromParcel returns.
        return new EventParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop, and the loop below reads
        // only up to it.
        int end = ParcelReader.readObjectEnd(parcel);
        // A field missing from the parcel keeps these defaults: null for strings and nested
        // objects, false for the flag and 0 for the times.
        String firstString = null;
        String secondString = null;
        ParcelableValue parcelableValue = null;
        ParcelableEntry firstEntry = null;
        ParcelableEntry secondEntry = null;
        ParcelableEntry thirdEntry = null;
        String thirdString = null;
        boolean flag = false;
        long firstTime = 0;
        long secondTime = 0;
        long thirdTime = 0;
        // Fields may come in any order, and a repeated id overwrites the earlier value, so the
        // last one wins.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    firstString = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    secondString = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    parcelableValue = ParcelReader.readParcelable(parcel, header, ParcelableValue.CREATOR);
                    break;
                case 5:
                    firstTime = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    thirdString = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    firstEntry = ParcelReader.readParcelable(parcel, header, ParcelableEntry.CREATOR);
                    break;
                case 9:
                    secondTime = ParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    secondEntry = ParcelReader.readParcelable(parcel, header, ParcelableEntry.CREATOR);
                    break;
                case 11:
                    thirdTime = ParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    thirdEntry = ParcelReader.readParcelable(parcel, header, ParcelableEntry.CREATOR);
                    break;
                // Ids outside 2 to 12 go to skipField with their header instead of being read, so
                // the loop can go on to the next field.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Runs once the loop reaches end, with the bound read at the start.
        ParcelReader.enforceEnd(parcel, end);
        return new EventParcel(firstString, secondString, parcelableValue, firstTime, flag, thirdString, firstEntry, secondTime, secondEntry, thirdTime, thirdEntry);
    }
}
