/*
 * Inspects installed packages to decide how one fixed target package should be reached and which
 * version of it is installed. detectServiceType first needs the package helper's permission check
 * not to return -1. It then looks for a matching service, only before Android O, and next for a
 * matching broadcast receiver, caching the chosen type. getVersionCode looks up the same package
 * through getPackageInfo and caches its versionCode. Both caches are read and written under the
 * instance lock.
 */
package app.ipc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

import javax.annotation.concurrent.GuardedBy;

import app.packages.PackageHelperProvider;
import app.security.util.DeviceFlags;
import app.strings.StringDecoder;

public final class ServiceProbe {

    public final Context context;

    @GuardedBy("this")
    public int cachedServiceType = 0;

    @GuardedBy("this")
    public int cachedVersionCode;

    public ServiceProbe(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 when unavailable, 1 when a matching service was found and 2 when a matching
     * broadcast receiver was found; a non-zero result is cached.
     */
    public final int detectServiceType() {
        int serviceType;
        synchronized (this) {
            // Detection runs entirely under the lock, so two threads never probe the package
            // manager at once, and the first non-zero answer is kept.
            if (this.cachedServiceType != 0) {
                return this.cachedServiceType;
            }
            PackageManager packageManager = this.context.getPackageManager();
            // A result of -1 means the target is unusable. That path returns 0 without caching it,
            // so a later call probes again.
            if (PackageHelperProvider.getPackageHelper(this.context).checkPackagePermission(StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f5bf6da2888f111b02efe93bbd62081ae7f2d7396afc46c7dfe52cd4c5cef9b24"), StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a")) != -1) {
                // From Android O onward the service query is skipped and only broadcast receivers
                // are tried.
                if (!DeviceFlags.isAtLeastO()) {
                    Intent intent = new Intent(StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f2fb31e6f98704f916f22202c8a31a133d49c6477b6e7afcbe65ca4d79e38d39f"));
                    intent.setPackage(StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a"));
                    List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
                    if (services != null && services.size() > 0) {
                        this.cachedServiceType = 1;
                        return 1;
                    }
                }
                Intent receiverIntent = new Intent(StringDecoder.decode("ScKit-e12555c6dce32b451868ba204852e94a30e3b332b8456747114d34d965f627bf"));
                receiverIntent.setPackage(StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a"));
                List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(receiverIntent, 0);
                if (receivers != null && receivers.size() > 0) {
                    this.cachedServiceType = 2;
                    return 2;
                }
                Log.w(StringDecoder.decode("ScKit-048ec8259e7700b5a1e51e8ebaab1021"), StringDecoder.decode("ScKit-e9af3f3d64ee589c4946f3f58f153bace33b5de834557e87b1ea3eb71816a8d78a8ec33fb746b59bb5be6bc680d096ef6b0cc3cf4fecc0c1b7e483fd0afa0293"));
                // When neither query matches, a type is still cached by platform level: 2 on
                // Android O and later, 1 before. The method therefore returns non-zero even
                // without a match.
                if (DeviceFlags.isAtLeastO()) {
                    this.cachedServiceType = 2;
                } else {
                    this.cachedServiceType = 1;
                }
                serviceType = this.cachedServiceType;
            } else {
                Log.e(StringDecoder.decode("ScKit-048ec8259e7700b5a1e51e8ebaab1021"), StringDecoder.decode("ScKit-52be5a79b043ec9e952f104ae135eda3eb47d2dc768cf5e1de444538e92bcc97757cee40103afb47482493754cf03d94d55aa4a539684dfdb06588afac1cf05c"));
                return 0;
            }
        }
        return serviceType;
    }

    public final PackageInfo getPackageInfo(String str) {
        try {
            return PackageHelperProvider.getPackageHelper(this.context).getPackageInfo(str, 0);
        } catch (PackageManager.NameNotFoundException e) {
            String errorText = String.valueOf(e);
            StringBuilder sb = new StringBuilder(errorText.length() + 23);
            sb.append(StringDecoder.decode("ScKit-7e0c0568eb12fd21553e7adf15f2f8c67bf868a2b1928f32029054b9196b5fd8"));
            sb.append(errorText);
            Log.w(StringDecoder.decode("ScKit-048ec8259e7700b5a1e51e8ebaab1021"), sb.toString());
            return null;
        }
    }

    public final int getVersionCode() {
        int versionCode;
        synchronized (this) {
            // While the target is not installed this stays 0, so the lookup is retried on every
            // call and 0 is returned.
            if (this.cachedVersionCode == 0) {
                PackageInfo packageInfo = getPackageInfo(StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a"));
                if (packageInfo != null) {
                    this.cachedVersionCode = packageInfo.versionCode;
                }
            }
            versionCode = this.cachedVersionCode;
        }
        return versionCode;
    }
}
