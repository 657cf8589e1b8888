/*
 * Resolves WorkSource methods by reflection once at class load, keeping each in a static final
 * field that stays null when the lookup throws or its DeviceFlags gate is false. The helpers then
 * use whichever fields are non-null. createWorkSource resolves a package's uid through
 * PackageHelperProvider and hands it to addToWorkSource. toPackageNames reads names back with the
 * count and name-at-index methods. hasRequiredPermission checks one permission for this app's own
 * package. Reflective failures are logged, not thrown, so callers get null, false, an empty list
 * or an unchanged call.
 */
package app.security.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.WorkSource;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.packages.PackageHelperProvider;
import app.service.connection.Preconditions;
import app.strings.StringDecoder;

/**
 * Utility class for WorkSource operations.
 */
public class WorkSourceUtil {

    /**
     * All fourteen slots, 0 through 13, are filled, out of order. Java runs static initializers in
     * textual order, so this block must stay above the reflection block. Otherwise Array.get would
     * see a null array and class loading would fail.
     */
    private static String[] lookupNames; static {String[] strArr = new String[14];
        lookupNames = strArr;
        strArr[0] = StringDecoder.decode("ScKit-bfddd6062630961623eb237f23f0e3a6");
        lookupNames[6] = StringDecoder.decode("ScKit-1f872f6012b66b55ad61c888c7bf44d54c7cbc6c399803116f5dc391e5a16bbcc372e971dfb5a6249f43131fb27fbd7a");
        lookupNames[8] = StringDecoder.decode("ScKit-99ec7238e8207a021fa78b8b2e5771b4");
        lookupNames[5] = StringDecoder.decode("ScKit-cd9f974fba0660ddfd92016470dff35e");
        lookupNames[3] = StringDecoder.decode("ScKit-bfc75cb16bcaca515838ebaeeb6dbe0c");
        lookupNames[7] = StringDecoder.decode("ScKit-e967671c799163e3a9783be09dc5eea7e836b1921bbedd08f7c095003a265516");
        lookupNames[1] = StringDecoder.decode("ScKit-f15a3fba3e54c03d1080f8d88184271d");
        lookupNames[9] = StringDecoder.decode("ScKit-1f872f6012b66b55ad61c888c7bf44d558094eccee53bbc8d19337daf2a3e228");
        lookupNames[13] = StringDecoder.decode("ScKit-9884c5bdc103f1be901c43ab4a5d77ef01d65a0c3dc3c1f081e2a7d520261722e71f0a795927bee092bd99430f2e7c32");
        lookupNames[11] = StringDecoder.decode("ScKit-445ee9b38a43c7e1009759464a065c252dd98667293b5c46f9fe84c852eeb72d");
        lookupNames[12] = StringDecoder.decode("ScKit-c35cee329c4033be1bdad0fdf423f29ff7acc83cee521836b19cf4d2b4ed17a286e826328bafd19ec5f5301182aaa617");
        lookupNames[10] = StringDecoder.decode("ScKit-7999f1da5814af3bae8c3eddbaf2548de8aade9b6c3038e8c456545b54ce22031f386f606e6c90ca7415be82b85884e4");
        lookupNames[2] = StringDecoder.decode("ScKit-c113e75149580fb398503783462dd256");
        lookupNames[4] = StringDecoder.decode("ScKit-42df1082270a15516f60669a22da2071");
    }

    // Methods looked up by reflection; each is null where it is not available.
    public static final Method addUidWithNameMethod;
    public static final Method addUidMethod;
    public static final Method intLookupMethod;
    public static final Method nameAtIndexMethod;
    public static final Method extendedNoArgMethod;
    public static final Method externalUidNameMethod;
    public static final Method countMethod;

    /**
     * Captured once, when the class loads.
     */
    public static final int myUid = Process.myUid();

    static {
        // The same name at index 0 is looked up twice: once with a single int parameter and once
        // with int plus String.
        String methodName = Array.get(lookupNames, 0).toString();

        Method foundAddUid = null;
        try {
            // getMethod finds only public methods, inherited ones included. Any exception here is
            // swallowed, leaving the field null.
            foundAddUid = WorkSource.class.getMethod(methodName, int.class);
        } catch (Exception ignored) {
        }
        addUidMethod = foundAddUid;

        Method foundAddUidWithName = null;
        // The two-argument form is only sought when named uids are supported. Otherwise
        // addUidWithNameMethod stays null and addToWorkSource falls back to the one-argument form.
        if (DeviceFlags.supportsNamedUids()) {
            try {
                foundAddUidWithName =
                        WorkSource.class.getMethod(methodName, int.class, String.class);
            } catch (Exception ignored) {
            }
        }
        addUidWithNameMethod = foundAddUidWithName;

        Method foundCount = null;
        try {
            // A no-argument method whose boxed result toPackageNames casts to Integer.
            foundCount = WorkSource.class.getMethod(Array.get(lookupNames, 1).toString());
        } catch (Exception ignored) {
        }
        countMethod = foundCount;

        Method foundIntLookup = null;
        try {
            foundIntLookup =
                    WorkSource.class.getMethod(Array.get(lookupNames, 2).toString(), int.class);
        } catch (Exception ignored) {
        }
        intLookupMethod = foundIntLookup;

        Method foundNameAtIndex = null;
        // Gated like the two-argument lookup. Without named-uid support every name read in
        // toPackageNames is null, so no names are ever added to its list.
        if (DeviceFlags.supportsNamedUids()) {
            try {
                foundNameAtIndex =
                        WorkSource.class.getMethod(Array.get(lookupNames, 3).toString(), int.class);
            } catch (Exception ignored) {
            }
        }
        nameAtIndexMethod = foundNameAtIndex;

        // Index 4 serves as the log tag in every method here.
        String tag = Array.get(lookupNames, 4).toString();

        Method foundExtendedNoArg = null;
        // Unlike the earlier lookups, failures in these two gated lookups are logged as warnings
        // instead of silently ignored.
        if (DeviceFlags.supportsExtendedApis()) {
            try {
                foundExtendedNoArg = WorkSource.class.getMethod(Array.get(lookupNames, 5).toString());
            } catch (Exception e) {
                Log.w(tag, Array.get(lookupNames, 6).toString(), e);
            }
        }
        extendedNoArgMethod = foundExtendedNoArg;

        Method foundExternalUidName = null;
        if (DeviceFlags.supportsExtendedApis()) {
            try {
                foundExternalUidName =
                        Class.forName(Array.get(lookupNames, 7).toString()).getMethod(Array.get(lookupNames, 8).toString(),
                                int.class, String.class);
            } catch (Exception e) {
                Log.w(tag, Array.get(lookupNames, 9).toString(), e);
            }
        }
        externalUidNameMethod = foundExternalUidName;
    }

    /**
     * Creates a WorkSource attributed to the uid of the given package.
     *
     * @param context the app context
     * @param callingPkg the package to attribute
     * @return the new WorkSource, or null if the package cannot be resolved
     */
    @RecentlyNullable
    public static WorkSource createWorkSource(@RecentlyNonNull final Context context, final String callingPkg) {
        final String tag = Array.get(lookupNames, 4).toString();
        // These null inputs return null rather than throwing, despite the annotation on context.
        if (context == null || context.getPackageManager() == null || callingPkg == null) {
            return null;
        }

        final ApplicationInfo info;
        try {
            info = PackageHelperProvider.getPackageHelper(context).getApplicationInfo(callingPkg, 0);
        } catch (final PackageManager.NameNotFoundException ex) {
            // A not-found exception and a null result are logged with different messages, each
            // followed by the package name.
            Log.e(tag, Array.get(lookupNames, 11).toString() + callingPkg);
            return null;
        }

        if (info == null) {
            Log.e(tag, Array.get(lookupNames, 10).toString() + callingPkg);
            return null;
        }

        // The uid is added together with callingPkg as its name. Whether the name is kept depends
        // on which reflective method addToWorkSource finds.
        final int blameUid = info.uid;
        final WorkSource ws = new WorkSource();
        // If neither reflective add method was found, the WorkSource is returned empty.
        addToWorkSource(ws, blameUid, callingPkg);

        return ws;
    }

    /**
     * Returns a list of the names associated with a worksource. If this device does not support
     * names on WorkSources, it will always return an empty list.
     *
     * @param source a WorkSource to return names for
     * @return a list of names associated with this worksource. The list may be empty, but it
     * will never be null.
     */
    @RecentlyNonNull
    public static List<String> toPackageNames(WorkSource source) {
        final List<String> result = new ArrayList<>();
        final String tag = Array.get(lookupNames, 12).toString();
        final String tag2 = Array.get(lookupNames, 4).toString();

        int numPackages = 0;
        // A null source, a missing count method or a failed call all leave numPackages at 0,
        // giving an empty list.
        if (source != null && countMethod != null) {
            try {
                Object count = countMethod.invoke(source);
                // A null count throws inside the try and is caught, so numPackages stays 0.
                Preconditions.checkNotNull(count);
                // Unboxing cast; a non-Integer result throws ClassCastException, which is caught
                // the same way.
                numPackages = (Integer) count;
            } catch (Exception e) {
                Log.wtf(tag2, tag, e);
            }
        }

        if (numPackages != 0) {
            // Names keep index order; for example, a count of 3 with names "a", "b" and "c" yields
            // that list of three. A failed call at one index is logged and leaves name null for
            // that index only, and the loop continues.
            for (int i = 0; i < numPackages; i++) {
                String name = null;
                if (nameAtIndexMethod != null) {
                    try {
                        name = (String) nameAtIndexMethod.invoke(source, i);
                    } catch (Exception e) {
                        Log.wtf(tag2, tag, e);
                    }
                }
                // Names that StringUtils.isBlank rejects are skipped, so the list can be shorter
                // than numPackages.
                if (!StringUtils.isBlank(name)) {
                    Preconditions.checkNotNull(name);
                    result.add(name);
                }
            }
        }

        return result;
    }

    /**
     * Returns true iff. this app's package has been granted the permission checked here.
     *
     * @param context to determine the permission state
     * @return true iff. the permission is granted, or false otherwise
     */
    public static boolean hasRequiredPermission(@RecentlyNonNull final Context context) {
        // A null context or package manager yields false instead of an exception.
        if (context == null) {
            return false;
        }
        if (context.getPackageManager() == null) {
            return false;
        }
        // The permission name comes from index 13 and the package is this app's own. The result
        // reflects this app's grant, not a caller's.
        return PackageHelperProvider.getPackageHelper(context).checkPackagePermission(Array.get(lookupNames, 13).toString(), context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Adds a uid to a worksource, with the name where supported.
     */
    public static void addToWorkSource(@RecentlyNonNull final WorkSource workSource, final int uid,
                                       final String name) {
        // The two-argument method is preferred, with the one-argument form as fallback. If both
        // are null the call does nothing.
        final Method method = addUidWithNameMethod;
        final String errMsg = Array.get(lookupNames, 12).toString();
        final String tag = Array.get(lookupNames, 4).toString();

        try {
            if (method != null) {
                // uid is boxed for invoke. Any exception from either call is reported through
                // Log.wtf and not propagated to the caller.
                method.invoke(workSource, uid, name);
            } else if (addUidMethod != null) {
                addUidMethod.invoke(workSource, uid);
            }
        } catch (Exception e) {
            Log.wtf(tag, errMsg, e);
        }
    }

}
