/*
 * Holds a media time range as start and end milliseconds plus autoplay and looping flags, built
 * either directly or from JSON. fromJson reads the two bounds as seconds, converts them with
 * CastUtils.secondsToMillis and passes everything through the constructor, which clamps negative
 * bounds to zero. Equality, hashing and parcel output all cover the same four fields. The static
 * block fills strings4 before creating the logger, since the logger's tag is strings4[0].
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.cast.media.CastUtils;
import app.cast.media.TaggedLogger;
import app.service.connection.Objects;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.strings.StringDecoder;

public class TimeRange extends ParcelBase {
  public TimeRange(long start, long end, boolean autoplay, boolean looping) {
    // Negative bounds become 0; for example (-500, 2000) stores start 0 and end 2000.
    this.start = Math.max(start, 0L);
    this.end = Math.max(end, 0L);
    this.autoplay = autoplay;
    this.looping = looping;
  }

  /**
   * Reads a range from a JSONObject; returns null if a bound is missing or invalid.
   */
  public static TimeRange fromJson(JSONObject src) {
    if(src == null) {
      return null;
    }

    String name1 = strings4[1];
    String name2 = strings4[2];
    // A missing bound returns null without logging; only a present but unreadable value reaches
    // the log.
    if(!src.has(name1) || !src.has(name2)) {
      return null;
    }

    try {
      // getDouble throws JSONException when the value cannot be read as a number, which lands in
      // the catch below.
      long start = CastUtils.secondsToMillis(src.getDouble(name1));
      long end = CastUtils.secondsToMillis(src.getDouble(name2));
      // optBoolean yields false when the key is absent, so both flags default to off.
      boolean autoplay = src.optBoolean(strings4[3]);
      boolean looping = src.optBoolean(strings4[4]);
      return new TimeRange(start, end, autoplay, looping);
    }
    catch(JSONException exc) {
      // The whole JSON object is appended to the logged message.
      logger.error(strings4[5] + src);
      return null;
    }
  }

  /**
   * End timestamp (in milliseconds).
   */
  public long getEnd() {
    return end;
  }

  /**
   * Start timestamp (in milliseconds).
   */
  public long getStart() {
    return start;
  }

  public boolean isLooping() {
    return looping;
  }

  public boolean isAutoplay() {
    return autoplay;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(!(other instanceof TimeRange)) {
      return false;
    }

    TimeRange range = (TimeRange) other;

    // All four fields must match, including both flags.
    return start == range.start && end == range.end
        && autoplay == range.autoplay && looping == range.looping;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal ranges give equal hash codes.
    return Objects.hashAll(start, end, autoplay, looping);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields go under ids 2 to 5, in the same order the constructor takes them.
    int pos = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeLong(dest, 2, getStart());
    ParcelWriter.writeLong(dest, 3, getEnd());
    ParcelWriter.writeBoolean(dest, 4, isAutoplay());
    ParcelWriter.writeBoolean(dest, 5, isLooping());
    ParcelWriter.finishHeader(dest, pos);
  }

  /**
   * End timestamp (in milliseconds).
   */
  public final long end;

  public final boolean autoplay;
  public final boolean looping;

  /** Start timestamp (in milliseconds). */
  public final long start;

  public static final TaggedLogger logger;

  public static final Parcelable.Creator<TimeRange> CREATOR = new c.g.a.c.d.e1();

  private static String[] strings4;
  static {
    strings4 = new String[6];
    strings4[3] = StringDecoder.decode("ScKit-9c82aa203a45d53627de572c13ebc5fc");
    strings4[4] = StringDecoder.decode("ScKit-d035afda1e29c91402d7529e6a3b696e");
    strings4[5] = StringDecoder.decode("ScKit-b20de28debab6e6694cde4def2245025fe14d09950b24c64972907f86dec3cb7de7bed26a524120daaefbd1615ba7448");
    strings4[2] = StringDecoder.decode("ScKit-e0ea76c3c8cc27a990c3a65cf0b89ddf");
    strings4[0] = StringDecoder.decode("ScKit-d2887915426bc396e101bc6d0cce518e32a7e664463e9d922127a9dabda7802b");
    strings4[1] = StringDecoder.decode("ScKit-fe98a4c9a3bfd03b10f4b6a9ae1af6a7");
    logger = new TaggedLogger(strings4[0]);
  }
}
