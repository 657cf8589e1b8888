/*
 * Parcelable record of a package name, an optional certificate token and two flags. One
 * constructor takes an IBinder and pulls certificate bytes from it through CallbackStubBase;
 * PackageVerificationCreator uses that path when reading a parcel. The other constructor takes a
 * token directly. writeToParcel writes fields 1 to 4 under the same ids that the creator reads
 * back.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.service.connection.CallbackStubBase;
import app.wrapper.IObjectWrapper;
import app.wrapper.ObjectWrapper;

import javax.annotation.Nullable;

import app.strings.StringDecoder;

public final class PackageVerification extends ParcelBase {
    public static final Parcelable.Creator<PackageVerification> CREATOR;
    public final String packageName;
    @Nullable
    public final AbstractByteToken certificate;

    private static String[] decodedStrings = {
            StringDecoder.decode("ScKit-d674bd3864db1bec9e49d8b78bb45612b2997f22e3bc1434b8abe0ab2e866f51"),
            StringDecoder.decode("ScKit-d12d4271b14c833e02f652e3c0135d8fb0fe315495eaafec1dbb8ab4dcf828aa"),
            StringDecoder.decode("ScKit-c6972e7b1e093c390a7f36871280e4f6b648d19c91eb88dda14721a289b9c278"),
    };
    public final boolean trusted;
    public final boolean testKeys;

    /**
     * Any failure to obtain bytes, whether a RemoteException or a null wrapper or null bytes,
     * leaves certificate null and is logged; the name and both flags are stored on every path.
     */
    public PackageVerification(String packageName, @Nullable IBinder binder, boolean trusted, boolean testKeys) {
        super();
        String str2 = decodedStrings[0];
        String errorMessage = str2.toString();
        str2 = decodedStrings[1];
        String errorTag = str2.toString();
        this.packageName = packageName;
        IObjectWrapper wrapper;
        if (binder != null) {
            try {
                wrapper = CallbackStubBase.asInterface(binder).getWrappedBytes();
            } catch (RemoteException e) {
                Log.e(errorTag, errorMessage, e);
                // All final fields must be assigned before this early return, because Java
                // requires each final field to be set on every path out of the constructor.
                this.certificate = null;
                this.trusted = trusted;
                this.testKeys = testKeys;
                return;
            }
            // A null wrapper is treated the same as an unwrap that yields no bytes.
            byte[] certToken = null == wrapper ? null : (byte[]) ObjectWrapper.unwrap(wrapper);
            if (certToken != null) {
                this.certificate = new ByteToken(certToken);
            } else {
                Log.e(errorTag, errorMessage);
                this.certificate = null;
            }
        } else {
            this.certificate = null;
        }
        this.trusted = trusted;
        this.testKeys = testKeys;
    }


    /**
     * Stores the given token unchanged; the isOnline argument becomes the trusted field.
     */
    public PackageVerification(String packageName, @Nullable AbstractByteToken cert, boolean isOnline, boolean testKeys) {
        this.packageName = packageName;
        this.certificate = cert;
        this.trusted = isOnline;
        this.testKeys = testKeys;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int output;
        AbstractByteToken certificate;
        output = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.packageName, false);
        certificate = this.certificate;
        // A missing certificate is logged and written as null, so field 2 is present in the parcel
        // either way.
        if (null == certificate) {
            Log.w(decodedStrings[1].toString(), decodedStrings[2].toString());
            certificate = null;
        }
        // These field ids must stay in step with the ids tested in
        // PackageVerificationCreator.createFromParcel.
        ParcelWriter.writeBinder(parcel, 2, certificate, false);
        ParcelWriter.writeBoolean(parcel, 3, this.trusted);
        ParcelWriter.writeBoolean(parcel, 4, this.testKeys);
        ParcelWriter.finishHeader(parcel, output);
    }

    static {
        CREATOR = new PackageVerificationCreator();
    }
}
