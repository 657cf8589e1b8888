/*
 * Holds a session's enabled flag, locale tag, verbose flag and optional string-pair details, and
 * writes them to a parcel. Equality and hashing use all four fields, so two options with the same
 * values act as the same map key. writeToParcel emits the fields under ids 2 to 5 between
 * beginHeader and finishHeader.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import app.cast.media.CastUtils;
import app.service.connection.Objects;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.strings.StringDecoder;

public class SessionOptions extends ParcelBase {
  /**
   * Uses the default locale and leaves both flags off.
   */
  public SessionOptions() {
    // Locale.getDefault() is turned into a language tag string, so the no-argument form follows
    // the device locale at the moment of construction.
    this(false, CastUtils.toLanguageTag(Locale.getDefault()), false, null);
  }

  public SessionOptions(
      boolean  enabled,
      String   culture,
            boolean   spy,
            StringPair tag) {
    this.enabled = enabled;
    this.locale = culture;
    this.verbose = spy;
    this.details = tag;
  }

  public boolean isVerbose() {
    return verbose;
  }

  public StringPair getDetails() {
    return details;
  }

  /**
   * Gets the locale string.
   */
  public String getLocale() {
    return locale;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public boolean equals(Object other) {
    if(other == this) {
      return true;
    }

    if(!(other instanceof SessionOptions)) {
      return false;
    }

    SessionOptions c = (SessionOptions) other;

    // locale and details may be null, so they go through equalsNullSafe rather than a direct
    // equals call.
    return enabled == c.enabled &&
        CastUtils.equalsNullSafe(locale, c.locale)
        && verbose == c.verbose &&
        CastUtils.equalsNullSafe(details, c.details);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal options always give equal hash
    // codes.
    return Objects.hashAll(enabled, locale, verbose, details);
  }

  @Override
  public String toString() {
    // The format gets enabled, locale and verbose only; details never appear in the text.
    Object[] p = new Object[] { enabled, locale, verbose };
    return String.format(strings3[0], p);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Any change to these field ids must be matched wherever this parcel is read.
    int pos = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeBoolean(dest, 2, isEnabled());
    ParcelWriter.writeString(dest, 3, getLocale(), false);
    ParcelWriter.writeBoolean(dest, 4, isVerbose());
    ParcelWriter.writeParcelable(dest, 5, getDetails(), flags, false);
    ParcelWriter.finishHeader(dest, pos);
  }

  public boolean enabled;
  public String locale;

  public boolean verbose;

  public StringPair details;

  public static final Parcelable.Creator<SessionOptions> CREATOR = new SessionStateCreator();

  private static String[] strings3;
  static {
    strings3 = new String[1];
    strings3[0] = StringDecoder.decode("ScKit-6c0405b09b6a098425008060b8dc42069b987155f40dd0e8a8795fea5f0f3a1b7e1fedb48ab2609fc6e76a8f9a98468da30d5a2a38518236ea8f647765e45c1949cd044b2428c4691440c417d4417b4a");
  }
}
