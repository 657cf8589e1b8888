/*
 * A parcelable request holding a version, an account, a mode and a sign-in account. writeToParcel
 * writes them as tagged fields 1 to 4, and AuthAccountRequestCreator reads them back by those same
 * ids.
 */
package app.service.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

public final class AuthAccountRequest extends ParcelBase {
  public static final Parcelable.Creator<AuthAccountRequest> CREATOR = new AuthAccountRequestCreator();
  
  public final int version;
  
  public final int mode;
  
  public final Account account;
  
  public final GoogleSignInAccount signInAccount;
  
  public AuthAccountRequest(int version, Account account, int mode, GoogleSignInAccount signInAccount) {
    this.version = version;
    this.account = account;
    this.mode = mode;
    this.signInAccount = signInAccount;
  }
  
  /**
   * Fixes the version at 2. scopeCount is stored in the mode field.
   */
  public AuthAccountRequest(Account account, int scopeCount, GoogleSignInAccount signInAccount) {
    this(2, account, scopeCount, signInAccount);
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // beginHeader returns a position that finishHeader needs in order to close the object, so
    // every field must be written between the two calls.
    int header = ParcelWriter.beginHeader(parcel);
    // The ids 1 to 4 used here must match the cases in AuthAccountRequestCreator's switch, or
    // fields will be skipped or land in the wrong place on read.
    ParcelWriter.writeInt(parcel, 1, this.version);
    ParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
    ParcelWriter.writeInt(parcel, 3, this.mode);
    ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags, false);
    ParcelWriter.finishHeader(parcel, header);
  }
}
