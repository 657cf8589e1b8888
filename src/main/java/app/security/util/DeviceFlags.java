/*
 * Static helpers that compare the running platform's SDK_INT with fixed API levels; each returns
 * true at its level and above. isAtLeastOreo makes the same check as isAtLeastO. supportsNamedUids
 * and supportsApplicationRestrictions share level 18.
 */
package app.security.util;

import android.os.Build;

/**
 * Platform level checks against {@link Build.VERSION#SDK_INT}.
 */
public final class DeviceFlags {

    public static boolean isAtLeastKitKat() {
        // True from level 19 up; a device on 18 gets false.
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isAtLeastKitKatWatch() {
        return Build.VERSION.SDK_INT >= 20;
    }

    public static boolean isAtLeastLollipop() {
        // True from level 21 up.
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isAtLeastN() {
        // True from level 24 up.
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isAtLeastO() {
        // True from level 26 up; isAtLeastOreo relies on this.
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAtLeastOreo() {
        return isAtLeastO();
    }

    /**
     * Jelly Bean (16) and later, where the platform routes volume keys itself.
     */
    public static boolean isTelevision() {
        return Build.VERSION.SDK_INT >= 16;
    }

    /**
     * Jelly Bean MR2 (18) and later: WorkSource entries with package names.
     */
    public static boolean supportsNamedUids() {
        return Build.VERSION.SDK_INT >= 18;
    }

    /**
     * Pie (28) and later: WorkSource chains.
     */
    public static boolean supportsExtendedApis() {
        return Build.VERSION.SDK_INT >= 28;
    }

    /**
     * Jelly Bean MR2 (18) and later: UserManager application restrictions.
     */
    public static boolean supportsApplicationRestrictions() {
        return Build.VERSION.SDK_INT >= 18;
    }

    /**
     * Lollipop (21) and later: PackageInstaller sessions.
     */
    public static boolean supportsPackageInstaller() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
