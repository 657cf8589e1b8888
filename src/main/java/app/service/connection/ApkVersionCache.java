/*
 * Remembers the availability code for each minimum APK version, so the checker is consulted at
 * most once per version until clearCache is called. Requirements that do not need the service get
 * 0 at once. On a cache miss, the code first looks for a higher cached version whose code is 0,
 * and only calls the checker if none exists.
 */
package app.service.connection;

import android.content.Context;
import android.util.SparseIntArray;

import app.common.AvailabilityChecker;
import api.ApiOptions;

public final class ApkVersionCache {
  public AvailabilityChecker availability;
  /**
   * Maps minimum APK version to the code found for it. A lookup returning -1 counts as not cached,
   * so a stored -1 is asked for again on the next call.
   */
  public final SparseIntArray cache = new SparseIntArray();
  
  public ApkVersionCache(AvailabilityChecker availability) {
    Preconditions.checkNotNull(availability);
    this.availability = availability;
  }
  
  public final int getAvailabilityStatus(Context context, ApiOptions.VersionRequirement versionRequirement) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(versionRequirement);
    if (versionRequirement.requiresGooglePlayServices()) {
      int apkVersion = versionRequirement.getMinApkVersion();
      int cachedVersion = getCachedVersion(context, apkVersion);
      if (cachedVersion == -1) {
        int index = 0;
        boolean useCaller = false;
        // A higher version already cached as available also satisfies this one
        while (index < this.cache.size()) {
          int keyAt = this.cache.keyAt(index);
          // Example: the cache holds {12000000: 0} and 11000000 is requested. The lookup misses,
          // 12000000 is greater and maps to 0, so 0 is used without calling the checker. A higher
          // version with a nonzero code does not count.
          if (keyAt > apkVersion && this.cache.get(keyAt) == 0) {
            useCaller = true;
            break;
          } 
          index++;
        } 
        if (useCaller) {
          cachedVersion = 0;
        } else {
          cachedVersion = this.availability.getAvailabilityCode(context, apkVersion);
        } 
        // The result is stored whether it was borrowed from a higher version or freshly checked,
        // so the next request for this version returns straight from the cache.
        this.cache.put(apkVersion, cachedVersion);
        return cachedVersion;
      } 
      return cachedVersion;
    } 
    return 0;
  }
  
  public final int getCachedVersion(Context context, int apkVersion) {
    return this.cache.get(apkVersion, -1);
  }
  
  public final void clearCache() {
    this.cache.clear();
  }
}
