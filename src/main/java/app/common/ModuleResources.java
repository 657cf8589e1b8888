/*
 * Thin subclass of ServiceAvailability that exposes its SDK version under a deprecated constant.
 * It forwards remote resource lookup for a context unchanged to the parent's static method.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.RecentlyNonNull;

public final class ModuleResources extends ServiceAvailability {
    public static final @Deprecated int clientVersion = ServiceAvailability.sdkVersion;
    private static String[] strings;

    public static @RecentlyNonNull
    Resources getRemoteResources(@RecentlyNonNull Context context) {
        return ServiceAvailability.getRemoteResources(context);
    }
}
