/*
 * Converts ServiceRequest to and from its parcel form. writeServiceRequest writes each field under
 * a fixed id inside one header. createFromParcel walks the headers up to the object's end, fills
 * locals by id, skips unknown ids, checks the end and passes everything to the full ServiceRequest
 * constructor. Id 9 is neither written nor read. Because reading runs the constructor's
 * normalising steps, a request read back can differ from the one written; for example, below
 * version 2 the binder at id 5 becomes the account.
 */
package app.service.connection;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.common.NamedIdentifier;
import app.parcel.ParcelReader;
import app.parcel.ParcelWriter;

public final class ServiceRequestCreator implements Parcelable.Creator {

    private static String[] encodedCreatorStrings;

    /**
     * Each id here must match a case in createFromParcel; an id changed on only one side lands in
     * skipField on the other, and that value arrives as its default.
     */
    public static void writeServiceRequest(ServiceRequest request, Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, request.version);
        ParcelWriter.writeInt(parcel, 2, request.callerVersion);
        ParcelWriter.writeInt(parcel, 3, request.flags);
        ParcelWriter.writeString(parcel, 4, request.packageName, false);
        // Only serviceBinder is written at id 5, and the constructor sets it only for version 2
        // and above.
        ParcelWriter.writeBinder(parcel, 5, request.serviceBinder, false);
        ParcelWriter.writeParcelableArray(parcel, 6, request.scopes, flags, false);
        ParcelWriter.writeBundle(parcel, 7, request.extras, false);
        ParcelWriter.writeParcelable(parcel, 8, request.account, flags, false);
        // Ids jump from 8 to 10 with nothing written at 9.
        ParcelWriter.writeParcelableArray(parcel, 10, request.features, flags, false);
        ParcelWriter.writeParcelableArray(parcel, 11, request.availableFeatures, flags, false);
        ParcelWriter.writeBoolean(parcel, 12, request.connectFlag);
        ParcelWriter.writeInt(parcel, 13, request.connectionFlags);
        ParcelWriter.writeBoolean(parcel, 14, request.flagTwo);
        ParcelWriter.writeString(parcel, 15, request.getAttributionTag(), false);
        ParcelWriter.finishHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: 0 for ints, false for booleans and
        // null for everything else.
        int end = ParcelReader.readObjectEnd(parcel);
        int flags = 0;
        int version = 0;
        int callerVersion = 0;
        String packageName = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        NamedIdentifier[] features = null;
        NamedIdentifier[] availableFeatures = null;
        boolean connectFlag = false;
        int connectionFlags = 0;
        boolean flagTwo = false;
        String attributionTag = null;

        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    callerVersion = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flags = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    packageName = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                case 6:
                    scopes = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                case 8:
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                // A default label placed before other cases does not change matching: ids 10 to 15
                // still reach their own cases, and only unlisted ids such as 9 are skipped.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
                case 10:
                    features = ParcelReader.readTypedArray(parcel, header, NamedIdentifier.CREATOR);
                    break;
                case 11:
                    availableFeatures = ParcelReader.readTypedArray(parcel, header, NamedIdentifier.CREATOR);
                    break;
                case 12:
                    connectFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    connectionFlags = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    flagTwo = ParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    // As the last case, this falls out of the switch without a break.
                    attributionTag = ParcelReader.readString(parcel, header);
            }
        }

        ParcelReader.enforceEnd(parcel, end);
        // The arguments follow field id order, which is also the constructor's parameter order, so
        // the version-dependent handling of binder and account happens there.
        return new ServiceRequest(version, callerVersion, flags, packageName, binder, scopes, extras, account, features, availableFeatures, connectFlag, connectionFlags, flagTwo, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServiceRequest[size];
    }
}
