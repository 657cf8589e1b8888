package app.service.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.ApiStatus;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

/**
 * Parcelable response holding a connection result and an account accessor binder.
 */
public final class AccountResponse extends ParcelBase {

    private static String[] decodedTags;
    public static final Parcelable.Creator<AccountResponse> CREATOR = new AccountResponseCreator();
    /* The version of this response .*/
    public final int versionCode;

    /* The binder of the account accessor, may be null.*/
    public final IBinder accountAccessor;

    /* The connection result.*/
    public final ApiStatus connectionResult;

    public final boolean hasDefaultAccount;

    public final boolean fromResolver;

    public AccountResponse(int versionCode, IBinder accountAccessor, ApiStatus connectionResult,
            boolean hasDefaultAccount, boolean fromResolver) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.hasDefaultAccount = hasDefaultAccount;
        this.fromResolver = fromResolver;
    }

    /**
     * Gets the {@link AccountAccessor2} from the response.
     */
    public final AccountAccessor2 getAccountAccessor() {
        // A null binder gives a null accessor without calling asInterface.
        if (this.accountAccessor == null) {
            return null;
        }
        return AccountAccessor2.AccountAccessorStub.asInterface(this.accountAccessor);
    }

    /**
     * Gets the {@link ApiStatus} from the response.
     */
    public final ApiStatus getConnectionResult() {
        return this.connectionResult;
    }

    /**
     * Equality looks only at the connection result and the accessor interface. versionCode,
     * hasDefaultAccount and fromResolver are ignored.
     */
    @Override
    public final boolean equals(Object object) {
        // Null
        if (object == null) {
            return false;
        }

        // Self check
        if (this == object) {
            return true;
        }

        if (!(object instanceof AccountResponse)) {
            return false;
        }
        AccountResponse accountResponse = (AccountResponse) object;

        // Here we already known object is a non-null AccountResponse.
        return this.connectionResult.equals(accountResponse.connectionResult) && Objects
                .equal(getAccountAccessor(), accountResponse.getAccountAccessor());
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field ids 1 to 5 must match the cases in AccountResponseCreator.createFromParcel, which
        // skips ids it does not know.
        final int bodyBeginningPos = ParcelWriter.beginHeader(out);

        ParcelWriter.writeInt(out, 1, versionCode);
        ParcelWriter.writeBinder(out, 2, accountAccessor,
                /*mustBeLast=*/false);
        ParcelWriter.writeParcelable(out, 3, connectionResult, flags,
                /*mustBeLast=*/false);
        ParcelWriter.writeBoolean(out, 4, hasDefaultAccount);
        ParcelWriter.writeBoolean(out, 5, fromResolver);

        ParcelWriter.finishHeader(out, bodyBeginningPos);
    }
}
