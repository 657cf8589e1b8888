/*
 * Wraps a Status in a result object, choosing the resolvable kind when the status carries a
 * resolution so callers can act on it.
 */
package app.service.connection;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

import api.ResolvableStatusResult;
import api.StatusResult;

public class StatusResults {
  private static String[] strings;

  public static StatusResult fromStatus(
      @RecentlyNonNull Status status) {
    if (status.hasResolution()) {
      return new ResolvableStatusResult(status);
    }
    return new StatusResult(status);
  }
}
