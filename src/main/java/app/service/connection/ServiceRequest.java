/*
 * Request a client sends to open a service connection, carried across processes as a parcel. The
 * full constructor is used when reading from a parcel and normalises two values: a package name
 * equal to the stored string is replaced by that stored string, and for versions below 2 the
 * binder is turned into the account. The short constructor builds a version 6 request with
 * connectFlag set, and writeToParcel delegates to ServiceRequestCreator.
 */
package app.service.connection;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.Scope;

import app.common.NamedIdentifier;
import app.parcel.ParcelBase;
import app.strings.StringDecoder;

public class ServiceRequest extends ParcelBase {

    /**
     * Decoded once at class load; the constructor compares incoming package names against it.
     */
    private static String[] encodedRequestStrings = new String[] { StringDecoder.decode((new String[] { "ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a" })[0]) };
    public final int callerVersion;
    public boolean connectFlag;
    public Account account;
    public boolean flagTwo;
    public String packageName;
    public Bundle extras;
    public Scope[] scopes;
    public NamedIdentifier[] availableFeatures;
    public NamedIdentifier[] features;
    public IBinder serviceBinder;
    public int connectionFlags;
    public int flags;
    public final int version;

    @RecentlyNonNull
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();
    public final String attributionTag;

    public ServiceRequest(int version, int callerVersion, int flags, String packageName, IBinder binder, Scope[] scopes, Bundle extras, Account account, NamedIdentifier[] features, NamedIdentifier[] availableFeatures, boolean connectFlag, int connectionFlags, boolean flagTwo, String attributionTag) {
        this.version = version;
        this.callerVersion = callerVersion;
        this.flags = flags;
        // equals returns false for a null packageName, so a null name passes to the else branch
        // unchanged.
        if(encodedRequestStrings[0].toString().equals(packageName)) {
            this.packageName = encodedRequestStrings[0].toString();
        } else {
            this.packageName = packageName;
        }

        // Versions below 2 carry an account accessor binder in place of the account
        if(version < 2) {
            // A null binder gives a null account, and serviceBinder stays null on this branch, so
            // writing such a request back out puts no binder at field 5.
            this.account = binder != null?AccountAccessor.getAccountSafely(AccountAccessor2.AccountAccessorStub.asInterface(binder)):null;
        } else {
            // For version 2 and above the binder is kept as the service binder, and the account
            // comes from its own argument.
            this.serviceBinder = binder;
            this.account = account;
        }

        this.scopes = scopes;
        this.extras = extras;
        this.features = features;
        this.availableFeatures = availableFeatures;
        this.connectFlag = connectFlag;
        this.connectionFlags = connectionFlags;
        this.flagTwo = flagTwo;
        this.attributionTag = attributionTag;
    }

    /**
     * Fixes version at 6 and takes flags from AvailabilityChecker.clientVersion; packageName,
     * scopes, account and the other public fields keep their defaults until callers set them.
     */
    public ServiceRequest(int callerVersion, String attributionTag) {
        this.version = 6;
        this.flags = app.common.AvailabilityChecker.clientVersion;
        this.callerVersion = callerVersion;
        this.connectFlag = true;
        this.attributionTag = attributionTag;
    }

    @RecentlyNullable
    public final String getAttributionTag() {
        return this.attributionTag;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        ServiceRequestCreator.writeServiceRequest(this, parcel, flags);
    }
}
