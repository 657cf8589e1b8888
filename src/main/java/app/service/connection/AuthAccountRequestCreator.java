/*
 * Rebuilds an AuthAccountRequest by reading tagged fields until the end offset recorded for the
 * object. Fields may arrive in any order, since each one is dispatched on its id.
 */
package app.service.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.parcel.ParcelReader;

public final class AuthAccountRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Any field missing from the parcel keeps its default here: null for both accounts and zero
    // for version and mode.
    GoogleSignInAccount googleSignInAccount = null;
    int end = ParcelReader.readObjectEnd(parcel);
    Account account = null;
    int version = 0;
    int scopeCount = 0;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      switch (fieldId) {
        default:
          // Unknown ids are skipped by their header, so a parcel that carries extra fields still
          // decodes.
          ParcelReader.skipField(parcel, header);
          break;
        case 4:
          googleSignInAccount = ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
          break;
        case 3:
          scopeCount = ParcelReader.readInt(parcel, header);
          break;
        case 2:
          account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
          break;
        case 1:
          version = ParcelReader.readInt(parcel, header);
          break;
      } 
    } 
    // Runs only after the loop has consumed everything up to the end offset that readObjectEnd
    // returned.
    ParcelReader.enforceEnd(parcel, end);
    // The value read from field 3 becomes the request's mode.
    return new AuthAccountRequest(version, account, scopeCount, googleSignInAccount);
  }
  
  @Override
  public final Object[] newArray(int size) {
    return new AuthAccountRequest[size];
  }
}
