/*
 * Rebuilds PackageVerification objects from parcels written by PackageVerification.writeToParcel.
 * createFromParcel reads the object's end position and then loops over field headers. It
 * dispatches on field ids 1 to 4 and skips any other id, so a parcel carrying extra fields still
 * parses.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class PackageVerificationCreator implements Parcelable.Creator {

    private static String[] decodedStrings;

    @Override
    public final Object[] newArray(int size) {
        return new PackageVerification[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int finaloffset;
        boolean trusted;
        int lenVal;
        String pkgName;
        IBinder certificate;
        int pos;
        // These defaults apply to any field missing from the parcel: a null name and certificate,
        // and both flags false.
        pkgName = null;
        trusted = false;
        boolean testKeys = false;
        certificate = null;
        pos = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < pos) {
            finaloffset = ParcelReader.readHeader(parcel);
            lenVal = ParcelReader.getFieldId(finaloffset);
            if (lenVal != 1) {
                if (lenVal != 2) {
                    if (lenVal != 3) {
                        if (lenVal != 4) {
                            // An unknown field is skipped using its header, so the next header is
                            // read from the right position.
                            ParcelReader.skipField(parcel, finaloffset);
                        } else {
                            testKeys = ParcelReader.readBoolean(parcel, finaloffset);
                        }
                    } else {
                        trusted = ParcelReader.readBoolean(parcel, finaloffset);
                    }
                } else {
                    certificate = ParcelReader.readBinder(parcel, finaloffset);
                }
            } else {
                pkgName = ParcelReader.readString(parcel, finaloffset);
            }
        }
        // The check against the end position runs only after the loop has consumed every field.
        ParcelReader.enforceEnd(parcel, pos);
        // The certificate arrives as a binder, so this calls the binder-based constructor, which
        // fetches the certificate bytes remotely.
        return new PackageVerification(pkgName, certificate, trusted, testKeys);
    }


}
