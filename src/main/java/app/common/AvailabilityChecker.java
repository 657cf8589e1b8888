/*
 * Wraps ServiceAvailability checks in a shared singleton and builds intents that let the user
 * resolve an availability error. getResolutionIntent picks an intent from the resolution code, and
 * getPendingResolution wraps that result in a PendingIntent for later launch. The other instance
 * methods hand their arguments straight to ServiceAvailability. The intent targets, the query
 * prefix and the field delimiter come from three strings decoded once in the static block.
 */
package app.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.packages.PackageHelperProvider;
import app.security.util.FeatureChecker;
import app.service.connection.PlayStoreIntents;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public class AvailabilityChecker {

  public static final AvailabilityChecker INSTANCE = new AvailabilityChecker();
  /**
   * Copied from ServiceAvailability.sdkVersion when the class loads; it is the default required
   * version and is also written into the market query.
   */
  public static final int clientVersion = ServiceAvailability.sdkVersion;

  @RecentlyNonNull
  public static AvailabilityChecker getInstance() {
    return INSTANCE;
  }

  public int getApkVersion(@RecentlyNonNull Context context) {
    return ServiceAvailability.getPackageVersionCode(context);
  }

  @RecentlyNullable
  public Intent getResolutionIntent(Context context, int resolutionCode, String className) {
    // Entry 0 is the target for both the code 3 URI intent and the market intent built at the end.
    String intentTarget = Array.get(resourceStrings, 0).toString();
    // Codes 1 and 2 continue to the package or market intent, code 3 gets a URI intent, and every
    // other code, including 0, yields null.
    if (resolutionCode != 1 && resolutionCode != 2) {
      if (resolutionCode != 3) {
        return null;
      }
      return PlayStoreIntents.createUriIntent(intentTarget);
    }
    // A package intent replaces the market query only when a context is given and the feature
    // check passes for it.
    if (context != null && FeatureChecker.isFeatureEnabled(context)) {
      return PlayStoreIntents.createPackageIntent();
    }
    // The query is prefix + clientVersion, then three fields each preceded by the delimiter: class
    // name, caller package and caller version code. With an empty className and a null context,
    // the result is the prefix, the version and three delimiters in a row, so the field positions
    // stay fixed.
    StringBuilder strBuilder = new StringBuilder()
        .append(Array.get(resourceStrings, 1).toString())
        .append(clientVersion);
    String delimiterStr = Array.get(resourceStrings, 2).toString();
    strBuilder.append(delimiterStr);
    if (!TextUtils.isEmpty(className)) {
      strBuilder.append(className);
    }
    strBuilder.append(delimiterStr);
    if (context != null) {
      strBuilder.append(context.getPackageName());
    }
    strBuilder.append(delimiterStr);
    if (context != null) {
      // If the caller's own package can't be found, the last field stays empty and the intent is
      // still built.
      try {
        strBuilder.append(PackageHelperProvider.getPackageHelper(context).getPackageInfo(context.getPackageName(), 0).versionCode);
      } catch (PackageManager.NameNotFoundException e) {
        // The version code is left out.
      }
    }
    return PlayStoreIntents.createMarketIntent(intentTarget, strBuilder.toString());
  }

  @RecentlyNullable
  public PendingIntent getResolutionPendingIntent(
      @RecentlyNonNull Context context, int error, int requestCode) {
    // Passes no class name, so the query's class field stays empty.
    return getPendingResolution(context, error, requestCode, null);
  }

  @RecentlyNullable
  public PendingIntent getPendingResolution(@RecentlyNonNull Context context, int error,
      int requestCode, String className) {
    Intent resolutionIntent = getResolutionIntent(context, error, className);
    // Returns null whenever getResolutionIntent has no intent for the code, so callers must check
    // for it.
    return resolutionIntent == null ? null
        : PendingIntent.getActivity(context, requestCode, resolutionIntent, 134217728);
  }

  public String getErrorString(int error) {
    return ServiceAvailability.getErrorString(error);
  }

  public int isGooglePlayServicesAvailable(@RecentlyNonNull Context context) {
    return getAvailabilityCode(context, clientVersion);
  }

  public int getAvailabilityCode(@RecentlyNonNull Context context, int version) {
    int serviceAvailability = ServiceAvailability.isGooglePlayServicesAvailable(context, version);
    // Any status that ServiceAvailability judges user-recoverable for this context is reported as
    // 18, whatever the original code was.
    return ServiceAvailability.isUserRecoverableError(context, serviceAvailability) ? 18
        : serviceAvailability;
  }

  public boolean isPackageInstalled(@RecentlyNonNull Context context, @RecentlyNonNull String name) {
    return ServiceAvailability.isPackageInstalledOrEnabled(context, name);
  }

  public boolean isUserRecoverableError(int error) {
    return ServiceAvailability.isFixableError(error);
  }

  public void ensureAvailable(@RecentlyNonNull Context context, int version)
      throws StatusException, ErrorStatusException {
    ServiceAvailability.throwIfNotAvailable(context, version);
  }

  private static String[] resourceStrings;
  static {
    // Each of the three slots is filled before the array is assigned, so resourceStrings is only
    // ever seen fully decoded.
    String[] encodedStrings = new String[] {
      "ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a",
      "ScKit-9f8c16909669a4f34d31f81e0fb5d061",
      "ScKit-c2ef53b1259991f3a9cbc045f644c8e2",
    };
    String[] decodedStrings = new String[3];
    decodedStrings[1] = StringDecoder.decode(encodedStrings[1]);
    decodedStrings[2] = StringDecoder.decode(encodedStrings[2]);
    decodedStrings[0] = StringDecoder.decode(encodedStrings[0]);
    resourceStrings = decodedStrings;
  }
}
