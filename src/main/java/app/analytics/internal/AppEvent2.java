/*
 * Holds one analytics event (name, origin, optional referrer, timestamp, previous timestamp and
 * parameters wrapped in a BundleWrapper). The Bundle constructor copies the caller's bundle and
 * passes each entry through the manager's sanitizer, dropping null keys and rejected values. The
 * BundleWrapper constructor stores its parameters as given. Both constructors require a non-empty
 * name and origin, turn an empty referrer into null, and warn when the previous timestamp is
 * nonzero and later than the timestamp. withTimestamp builds a copy through the second constructor
 * that shares the same params.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.text.TextUtils;

import app.service.connection.Preconditions;

import java.lang.reflect.Array;
import java.util.Iterator;

import app.strings.StringDecoder;

public final class AppEvent2 {
  /**
   * Indexes 0–3 are messages passed to the loggers; indexes 4–6 are the fixed pieces of toString's
   * output.
   */
  private static String[] encodedStrings;
  public final String name;
  public final String origin;
  public final BundleWrapper params;
  public final long timestamp;
  public final long previousTimestamp;
  public final String referrer;

  // The log and format strings are decoded once when the class is loaded.
  static {
    String[] encoded = {"ScKit-026d7b3f1d72fcbc9c5464e6deef585bee7f7ab8d561b1c16bf3aa566cd359a35a252c3a9f5f340911d8d74042c879550f52f9ea3163794a0614d0942acc6d5a",
        "ScKit-4e6b13cfdee70e3173f15259a47c7212eafb0733471d5238c843d4e981d407bf",
        "ScKit-126e52acdf0026f04071565d9d21b8cb38f7ac08861ddfb0c4aa63041ae8ec69",
        "ScKit-026d7b3f1d72fcbc9c5464e6deef585bee7f7ab8d561b1c16bf3aa566cd359a35a252c3a9f5f340911d8d74042c87955c1ba639b757004d915082f45245de5472c92fe4f786dbd83e58476182251303b",
        "ScKit-12c6b8a0ff4e1491e1736cce727ee826", "ScKit-51ca7811839bb539070761a198f0a629",
        "ScKit-c9bf0ac7a94fea396202622c478bd730"};
    String[] decoded = new String[7];
    decoded[4] = StringDecoder.decode(encoded[4]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    decoded[6] = StringDecoder.decode(encoded[6]);
    decoded[3] = StringDecoder.decode(encoded[3]);
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[2] = StringDecoder.decode(encoded[2]);
    decoded[5] = StringDecoder.decode(encoded[5]);
    encodedStrings = decoded;
  }

  public AppEvent2(MeasurementManager context, String referrer, String name, String origin, long timestamp, long previousTimestamp, Bundle bundle) {
    Bundle finalBundle;
    Preconditions.checkNotEmpty(name);
    Preconditions.checkNotEmpty(origin);
    this.name = name;
    this.origin = origin;
    if (TextUtils.isEmpty(referrer)) {
      referrer = null;
    }
    this.referrer = referrer;
    this.timestamp = timestamp;
    this.previousTimestamp = previousTimestamp;
    // A previous timestamp of 0 counts as absent. For example, timestamp 1000 with previous 1200
    // logs a warning, while previous 0 does not; either way the event is still built.
    if (previousTimestamp != 0 && previousTimestamp > timestamp) {
      context.getLogger().getWarnLogger().logWithArg(Array.get(encodedStrings, 0).toString(), Logger2.wrapString(name));
    }
    if (bundle == null || bundle.isEmpty()) {
      finalBundle = new Bundle();
    } else {
      // Copying leaves the caller's Bundle untouched while entries are replaced or removed below.
      finalBundle = new Bundle(bundle);
      Iterator<String> iterator = finalBundle.keySet().iterator();
      while (iterator.hasNext()) {
        String key = iterator.next();
        // A null key cannot be sanitized, so it is logged as an error and then removed.
        if (key == null) {
          context.getLogger().getErrorLogger().logMessage(Array.get(encodedStrings, 1).toString());
        } else {
          Object obj = finalBundle.get(key);
          Object sanitizedValue = context.getUtils().sanitizeParam(key, obj);
          // A non-null result is written back under the same key, and continue skips the removal.
          // A null result means the value was rejected: it is logged with the cleaned key name and
          // removed.
          if (sanitizedValue != null) {
            context.getUtils().storeParam(finalBundle, key, sanitizedValue);
            continue;
          }
          context.getLogger().getWarnLogger().logWithArg(Array.get(encodedStrings, 2).toString(), context.getDatabaseManager().sanitizeName(key));
        }
        // Removing through the iterator drops the entry from the copied bundle while the loop is
        // still walking its keys.
        iterator.remove();
      }
    }
    this.params = new BundleWrapper(finalBundle);
  }

  public AppEvent2(MeasurementManager context, String referrer, String name, String origin, long timestamp, long prevTs, BundleWrapper params) {
    Preconditions.checkNotEmpty(name);
    Preconditions.checkNotEmpty(origin);
    // Unlike the Bundle constructor, this one requires non-null params and does no sanitizing.
    Preconditions.checkNotNull(params);
    this.name = name;
    this.origin = origin;
    this.referrer = TextUtils.isEmpty(referrer) ? null : referrer;
    this.timestamp = timestamp;
    this.previousTimestamp = prevTs;
    if (prevTs != 0 && prevTs > timestamp) {
      context.getLogger().getWarnLogger().logWithTwoArgs(Array.get(encodedStrings, 3).toString(), Logger2.wrapString(name), Logger2.wrapString(origin));
    }
    this.params = params;
  }

  public final AppEvent2 withTimestamp(MeasurementManager context, long timestamp) {
    // The argument becomes previousTimestamp and the current timestamp is kept. For example, an
    // event at 5000 given 4000 yields timestamp 5000 with previous 4000.
    AppEvent2 newEvent = new AppEvent2(context, this.referrer, this.name, this.origin, this.timestamp, timestamp, this.params);
    return newEvent;
  }

  @Override
  public final String toString() {
    String nameStr = this.name;
    String originStr = this.origin;
    String paramsStr = String.valueOf(this.params);
    // The capacity is presized to 33 plus the three lengths; the builder still grows if the fixed
    // pieces need more.
    StringBuilder sb = new StringBuilder(33 + nameStr.length() + originStr.length() + paramsStr.length());
    // The output is piece 4, name, piece 5, origin, piece 6, the params text and a closing brace.
    // Referrer and timestamps are left out.
    sb.append(Array.get(encodedStrings, 4).toString());
    sb.append(nameStr);
    sb.append(Array.get(encodedStrings, 5).toString());
    sb.append(originStr);
    sb.append(Array.get(encodedStrings, 6).toString());
    sb.append(paramsStr);
    sb.append('}');
    return sb.toString();
  }
}
