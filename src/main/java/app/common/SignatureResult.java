/*
 * Parcelable outcome of a check, made of a success flag, an optional error message and an error
 * code. writeToParcel writes these under field ids 1 to 3, and SignatureResultCreator reads them
 * back.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

public final class SignatureResult extends ParcelBase {
    public static final Parcelable.Creator<SignatureResult> CREATOR = new SignatureResultCreator();
    public final boolean success;
    @Nullable
    public final String errorMessage;
    public final int errorCode;

    private static String[] decodedStrings;

    public SignatureResult(boolean success, String errorMessage, int errorCode) {
        this.success = success;
        this.errorMessage = errorMessage;
        // The stored code is OrdinalLookup.lookupValue(errorCode) - 1, while getErrorCode applies
        // lookupValue to that stored value. writeToParcel sends the stored form, and
        // SignatureResultCreator passes it back through this constructor.
        this.errorCode = OrdinalLookup.lookupValue(errorCode) - 1;
    }

    @Nullable
    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final int getErrorCode() {
        return OrdinalLookup.lookupValue(this.errorCode);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeBoolean(dest, 1, this.isSuccess());
        ParcelWriter.writeString(dest, 2, this.getErrorMessage(), false);
        ParcelWriter.writeInt(dest, 3, this.errorCode);
        ParcelWriter.finishHeader(dest, header);
    }

    public final boolean isSuccess() {
        return this.success;
    }
}
