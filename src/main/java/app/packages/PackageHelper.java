/*
 * Holds one Context and answers package and permission queries through the PackageManager, the
 * Binder caller identity and AppOpsManager. Most methods delegate directly and let
 * NameNotFoundException reach the caller. isCallerInstantApp reuses InstantAppChecker's cached
 * answer when the caller is this process, and otherwise looks up the caller's package.
 * isPackageOfUid picks AppOpsManager or a scan of the uid's package list, depending on the API
 * level.
 */
package app.packages;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

import androidx.annotation.RecentlyNonNull;

import app.security.util.DeviceFlags;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public class PackageHelper {
    private static String[] lookupKeys = {StringDecoder.decode((new String[]{"ScKit-415e75e02ca307d7886cb26bbb3aae1e"})[0]), StringDecoder.decode((new String[]{"ScKit-9af6a9b021f401e2bf4cc658eb3ce70321898a389ab9d8a709bb68dc68eef61a24816eacbace6309136cb01596958b9fb44e548793277cba8dd81727fa83e019"})[0])};
    /**
     * Application's context.
     */
    @RecentlyNonNull
    public final Context context;

    /**
     * PackageHelper's constructor.
     *
     * @param context - Application's context.
     */
    public PackageHelper(@RecentlyNonNull Context context) {
        this.context = context;
    }

    public int checkPermission(@RecentlyNonNull String permissionName) {
        // Checks the IPC caller, or this process itself when no IPC is in progress, and returns
        // PERMISSION_GRANTED or PERMISSION_DENIED.
        return context.checkCallingOrSelfPermission(permissionName);
    }

    public int checkPackagePermission(@RecentlyNonNull String permString, @RecentlyNonNull String packageName) {
        // Unlike checkPermission, this checks the named package rather than whoever is calling.
        return context.getPackageManager()
                .checkPermission(permString, packageName);
    }

    @RecentlyNonNull
    public ApplicationInfo getApplicationInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {

        return context.getPackageManager()
                .getApplicationInfo(packageName, flags);

    }

    @RecentlyNonNull
    public CharSequence getAppLabel(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        // Fetches the ApplicationInfo with flags 0, then resolves its label, so an unknown package
        // throws before any label lookup.
        return context.getPackageManager()
                .getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public @RecentlyNonNull
    PackageInfo getPackageInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager()
                .getPackageInfo(packageName, flags);
    }

    /**
     * Check if caller is from an Instant application.
     *
     * @return true if the caller is an instant app else false.
     */
    public boolean isCallerInstantApp() {
        // A matching uid means the call comes from this app, so the cached own-app check applies.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp2(context);
        } else if (DeviceFlags.isAtLeastO()) {
            // A null name for the uid skips the query and falls through to false.
            String callerPackage = context.getPackageManager()
                    .getNameForUid(Binder.getCallingUid());
            if (callerPackage != null) {
                return context.getPackageManager()
                        .isInstantApp(callerPackage);
            }
        }
        // Before O, a caller from another uid always gets false because no lookup is made.
        return false;
    }

    /**
     * Check if the package name belongs to the given uid.
     *
     * @param uid         - User ID.
     * @param packageName - Package Name.
     * @return true if packageName belongs to uid.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean isPackageOfUid(int uid, @RecentlyNonNull String packageName) {
        if (DeviceFlags.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager =
                        (AppOpsManager) context.getSystemService(Array.get(lookupKeys, 0).toString());
                if (appOpsManager == null) {
                    // Only SecurityException is caught below, so this NullPointerException
                    // propagates to the caller.
                    throw new NullPointerException(Array.get(lookupKeys, 1).toString());
                }
                // checkPackage throws SecurityException when the package does not belong to the
                // uid, which becomes false.
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // Fallback scan. For example, packages ["a","b"] with packageName "b" match at i=1 and
            // return true, while a null array returns false.
            String[] packageNames = context
                    .getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packageNames != null) {
                for (int i = 0; i < packageNames.length; i++) {
                    if (packageName.equals(packageNames[i])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
