/*
 * Rebuilds a GoogleSignInAccount from a Parcel made of tagged fields. createFromParcel finds where
 * the object's fields end and reads headers until it reaches that point. For each header it
 * dispatches on the field id and reads an int, a string, a Uri, a long or a list of Scope values
 * into a local. It skips ids it does not know. It then passes all twelve values to the account
 * constructor in field-id order, and newArray supplies typed arrays for the Parcelable machinery.
 */
package app.auth.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    private static String[] keyStrings;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readObjectEnd is the parcel position where this object's fields stop, and the loop below
        // keeps reading headers until dataPosition reaches it.
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        // Each local keeps its default (null or 0) when its field id never appears, so a missing
        // field reaches the constructor as null or zero.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList arrayList = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        int i = 0;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            // Fields may arrive in any order, and a repeated id simply overwrites the value read
            // earlier.
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                case 3:
                    str2 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 4:
                    str3 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 5:
                    str4 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 6:
                    uri = ParcelReader.readParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                case 7:
                    str5 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 8:
                    j = ParcelReader.readLong(parcel, readHeader);
                    break;
                case 9:
                    str6 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 10:
                    arrayList = ParcelReader.readTypedArrayList(parcel, readHeader, Scope.CREATOR);
                    break;
                case 11:
                    str7 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 12:
                    str8 = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    // The header is used to step over a field with an unknown id, so a parcel
                    // carrying extra fields still parses.
                    ParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        // The position reached is checked against readObjectEnd before the account is built.
        ParcelReader.enforceEnd(parcel, readObjectEnd);
        // Arguments follow the field ids in order: 1 is the int, 2–7 are strings and the Uri, 8 is
        // the long, 9 is a string, 10 is the scope list, and 11–12 are strings.
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
    }

    @Override
    public final Object[] newArray(int i) {
        // All elements start null; Parcel fills them when it reads an array of accounts.
        return new GoogleSignInAccount[i];
    }
}
