/*
 * Carries a connection response made of extras, feature identifiers, a version and connection
 * options across a Parcel, written as numbered fields framed by a header.
 */
package app.service.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.NamedIdentifier;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

public final class ResponseParcel extends ParcelBase {

  private static String[] strings;
  public Bundle extras;
  public NamedIdentifier[] features;
  public int version;
  public ConnectionOptions connectionResult;
  public static final Parcelable.Creator<ResponseParcel> CREATOR =
      new ResultCreator();

  public ResponseParcel() {}

  public ResponseParcel(
          Bundle bundle,
          NamedIdentifier[] identifiers,
          int version,
          ConnectionOptions connectionResult) {
    this.extras = bundle;
    this.features = identifiers;
    this.version = version;
    this.connectionResult = connectionResult;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // beginHeader returns a position that finishHeader needs afterwards, so every field write has
    // to sit between these two calls.
    int position = ParcelWriter.beginHeader(parcel);
    // Field numbers 1 to 4 tag each value, so whatever reads this parcel must use the same numbers
    // for the same fields.
    ParcelWriter.writeBundle(parcel, 1, this.extras, false);
    ParcelWriter.writeParcelableArray(parcel, 2, this.features, flags, false);
    ParcelWriter.writeInt(parcel, 3, this.version);
    ParcelWriter.writeParcelable(parcel, 4, this.connectionResult, flags, false);
    ParcelWriter.finishHeader(parcel, position);
  }
}
