/*
 * Reads a SignatureResult from a parcel. It walks field headers until the object's end and fills
 * success from id 1, the message from id 2 and the code from id 3, skipping any other id.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class SignatureResultCreator implements Parcelable.Creator {

    private static String[] decodedStrings;

    @Override
    public final Object[] newArray(int size) {
        return new SignatureResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.readObjectEnd(in);
        // Defaults for absent fields are a null message, false success and a code of 0.
        String errorMessage = null;
        boolean success = false;
        int errorCode = 0;

        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    success = ParcelReader.readBoolean(in, header);
                    break;
                case 2:
                    errorMessage = ParcelReader.readString(in, header);
                    break;
                case 3:
                    errorCode = ParcelReader.readInt(in, header);
                    break;
                default:
                    ParcelReader.skipField(in, header);
            }
        }

        ParcelReader.enforceEnd(in, end);
        // The code read here is the stored form written by writeToParcel, and it passes through
        // the constructor's lookup again.
        SignatureResult result = new SignatureResult(success, errorMessage, errorCode);
        return result;
    }
}
