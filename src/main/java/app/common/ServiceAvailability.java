/*
 * Decides whether a remote package is installed, signed with a recognized signature, new enough
 * and enabled, and reports the outcome as an int code: 0 on success, or 1, 2, 3 or 9 depending on
 * which check failed. Package names, the log tag and the messages come from a static table that is
 * decoded once when the class loads and read by index through getEncodedString.
 * isPlayServicesTrusted caches its signature verdict in two static flags that later calls reuse.
 * isGooglePlayServicesAvailable checks the caller's manifest meta-data before any package lookup,
 * and throwIfNotAvailable turns a nonzero code from AvailabilityChecker into an exception.
 */
package app.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.UserManager;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.service.connection.Preconditions;
import app.service.connection.MetaDataLoader;
import app.security.util.DeviceFlags;
import app.security.util.FeatureChecker;
import app.security.util.SignedPackageCheck;
import app.security.util.TimeUtils;
import app.packages.PackageHelperProvider;
import app.strings.StringDecoder;

import com.google.android.gms.common.GooglePlayServicesIncorrectManifestValueException;
import com.google.android.gms.common.GooglePlayServicesMissingManifestValueException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ServiceAvailability {
    /**
     * Cached verdict from isPlayServicesTrusted; it is meaningful only once hasCheckedTrust is
     * true, and it keeps its previous value (false by default) if the lookup throws.
     */
    public static boolean playServicesTrusted;
    /**
     * Set in a finally block so later calls reuse the cached verdict instead of repeating the
     * package lookup, even when that lookup failed.
     */
    public static boolean hasCheckedTrust;
    
    /**
     * Compared with the integer read from the caller's manifest meta-data; any other nonzero value
     * makes isGooglePlayServicesAvailable throw IncorrectManifestValueException.
     */
    @Deprecated
    public static final int sdkVersion = 12451000;

    /**
     * Entries are addressed by fixed index throughout the class, so inserting or reordering
     * entries shifts the meaning of every getEncodedString call.
     */
    private static final String[] encodedStrings;
    public static final AtomicBoolean hasLoggedFailure = new AtomicBoolean();
    /**
     * When true, isGooglePlayServicesAvailable skips the manifest meta-data check for every
     * caller.
     */
    public static final AtomicBoolean skipManifestCheck = new AtomicBoolean();

    static {
        encodedStrings = new String[]{
            "ScKit-d5b2a65a40515eb4ab9c403335ca1b69", // 0
            "ScKit-0218c36c841c213a5278d350ac09138e0793ba97ae432ddeeb8f2a0fd3626ae98323dbc6b7710d04500ab11848bd3fb7", // 1
            "ScKit-0218c36c841c213a5278d350ac09138ed7af194d45b84c57bf716fda1cd37a14", // 2
            "ScKit-f56f6e5952f1ebdb3e05b1814eee2a2b8a25ee957dc20160a2c96ca66af65ea7143d99979e561a078024b87eb82ecfe7", // 3
            "ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a", // 4
            "ScKit-52be5a79b043ec9e952f104ae135eda3a684fb48f6b1db74d59d59257fc4a2457cf41b734b71cc317c3a369c286f74df", // 5
            "ScKit-724ea0cc1111ef627619696de74c2db34098aa71f52c634eb71d7d9947353bb1b866a8346b790d6b5101302eb73c4d92", // 6
            "ScKit-d060b2784832d16107cd5e26360047d6714fe2b49238a59ef9a37aa271c11dd35fbc6f182adbbb8d0ef06f6ef680f865ecff4e401846320a1d529cda9792f73aab063ebed6da3d62ea22585fd543c6984f6f4a608732c3411e5db5d647064cb485954b13d0f76b77319cd37b6fd9d349dc612428b4931d094c3612b7b142be55", // 7
            "ScKit-6c965a961b87aa4b150cc7fa846a67bc21274a18a2915958deb1e2a917c94b92", // 8
            "ScKit-caab62614ba7cbe23bdb8c24fd9f8f9e8439dc4b762af0087e3099a35fbbd466aeaf3920a2151739a5469b8430423d9cecdaeb9bf48cf27b9784f4541822bc80", // 9
            "ScKit-adda5a73c80314e7ac4c78a85e7293bedd7f2a9d9c12ddea734abc6bc32076164ebfc2fa51e94895a4b07740d530154d86bd5e7c3b3b2789764c6d9c242f6d82", // 10
            "ScKit-adda5a73c80314e7ac4c78a85e7293be54cb1d5e95091c28b8d84ebd119137efe6513d1d66391acbd73ae77b0837238291cb5346c09674eba80b7802dc42f210", // 11
            "ScKit-adda5a73c80314e7ac4c78a85e7293be54cb1d5e95091c28b8d84ebd119137efafd8802e1a11cbd017cd64f5cfa47f2d40dec8ff4f0ca732212ace77c308a97fae06fa105c3ad06f16873d1a094a6d51d887c7464a88e248c43acd0081da0972", // 12
            "ScKit-52be5a79b043ec9e952f104ae135eda335297f574addef50d45db1a04670c18998cf575ccb463d0c80ed52ab8227ec61", // 13
            "ScKit-6a0cc71ddbe1b71bcfeec921bee5ab07", // 14
            "ScKit-3328a5d9ad517632726e0068f94dd467", // 15
            "ScKit-adda5a73c80314e7ac4c78a85e7293bedd7f2a9d9c12ddea734abc6bc320761675250b038cf2a6c2272353f3bf0a558e100978dc8950c078e20ba9429e82bc190efad63527762418cf0142b370e85e8f7548cee4df9f588d19f720004538c412", // 16
            "ScKit-adda5a73c80314e7ac4c78a85e7293bedd7f2a9d9c12ddea734abc6bc3207616289a7344795ccf5432cde234dc86539c01cac45e3c2f9bbe2a89bb1cd227dc46", // 17
            "ScKit-125d018f4b78932bbc1f4efa1d27df83", // 18
            "ScKit-3c0870614cfca483fb9d8c4f990ec1f2143d99979e561a078024b87eb82ecfe7", // 19
            "ScKit-8057eb892a516bb68fb5f6dc21854032" // 20
        };
        // Decode every entry in place
        for (int i = 0; i < encodedStrings.length; i++) {
            // Each decoded value goes back into the same slot, so indices stay aligned with the
            // numbered entries and every later read sees decoded text.
            encodedStrings[i] = StringDecoder.decode(encodedStrings[i]);
        }
    }

    /**
     * Returns the versionCode of the package named by entry 4, or 0 with a warning under tag entry
     * 2 when that package is not installed.
     */
    @Deprecated
    public static int getPackageVersionCode(@RecentlyNonNull Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(getEncodedString(4), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(getEncodedString(2), getEncodedString(5));
            return 0;
        }
    }

    @Deprecated
    public static String getErrorString(int errorCode) {
        return ApiStatus.codeToString(errorCode);
    }

    /**
     * True for exactly the nonzero codes that isGooglePlayServicesAvailable can return: 1, 2, 3
     * and 9.
     */
    @Deprecated
    public static boolean isFixableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    @Deprecated
    @TargetApi(19)
    public static boolean isPackageAllowed(@RecentlyNonNull Context context, int i, @RecentlyNonNull String str) {
        return SignedPackageCheck.matchesPackage(context, i, str);
    }

    /**
     * Code 18 is always recoverable; code 1 only when the entry 4 package has an installer session
     * or is installed and enabled. Every other code, including 2, 3 and 9, gives false.
     */
    @Deprecated
    public static boolean isUserRecoverableError(@RecentlyNonNull Context context, int errorCode) {
        if (errorCode == 18) {
            return true;
        }
        if (errorCode == 1) {
            return isPackageInstalledOrEnabled(context, getEncodedString(4));
        }
        return false;
    }

    @RecentlyNullable
    public static Context getRemoteContext(@RecentlyNonNull Context context) {
        try {
            // Flags 3 combine CONTEXT_INCLUDE_CODE (1) and CONTEXT_IGNORE_SECURITY (2); a missing
            // package yields null instead of an exception.
            return context.createPackageContext(getEncodedString(4), 3);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @RecentlyNullable
    public static Resources getRemoteResources(@RecentlyNonNull Context context) {
        try {
            // Returns null rather than throwing when the entry 4 package is not installed.
            return context.getPackageManager().getResourcesForApplication(getEncodedString(4));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Trust needs a non-null PackageInfo that fails the signature check with false but passes it
     * with true. The result is also true whenever FeatureChecker.isBuildTypeMatch is false,
     * whatever the cached verdict.
     */
    public static boolean isPlayServicesTrusted(@RecentlyNonNull Context context) {
        if (!hasCheckedTrust) {
            try {
                // Flag 64 is GET_SIGNATURES, which the signature checks read.
                PackageInfo packageInfo = PackageHelperProvider.getPackageHelper(context).getPackageInfo(getEncodedString(4), 64);
                // The instance is obtained before the static signature checks; its return value is
                // discarded.
                PackageSignatureChecker.getInstance(context);
                if (packageInfo != null && !PackageSignatureChecker.matchesKnownSignature(packageInfo, false)) {
                    if (PackageSignatureChecker.matchesKnownSignature(packageInfo, true)) {
                        playServicesTrusted = true;
                    } else {
                        playServicesTrusted = false;
                    }
                } else {
                    playServicesTrusted = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(getEncodedString(2), getEncodedString(6), e);
            } finally {
                hasCheckedTrust = true;
            }
        }
        return playServicesTrusted || !FeatureChecker.isBuildTypeMatch();
    }

    /**
     * Checks run in this order: resource probe, manifest meta-data, argument check, the optional
     * entry 8 package, the entry 4 package and its signature, signature equality, version, then
     * enabled state. The first failure returns or throws.
     */
    @Deprecated
    public static int isGooglePlayServicesAvailable(@RecentlyNonNull Context context, int minimumClientVersionCode) {
        PackageInfo playServicesInfo;

        String tag = getEncodedString(2);

        try {
            // Probes a resource only so that entry 7 is logged when it cannot be read; the check
            // continues either way.
            context.getResources().getString(StringIds.unknownIssueMessageId);
        } catch (Throwable th) {
            Log.e(tag, getEncodedString(7));
        }

        String packageName = context.getPackageName();
        // Skipped when the caller is the entry 4 package itself or skipManifestCheck is set. A
        // meta-data value of 0 throws MissingManifestValueException; any value other than 12451000
        // throws IncorrectManifestValueException carrying that value.
        if (!getEncodedString(4).equals(packageName) && !skipManifestCheck.get()) {
            int metaInt = MetaDataLoader.getMetaInt(context);
            if (metaInt == 0) {
                throw new GooglePlayServicesMissingManifestValueException();
            } else if (metaInt != sdkVersion) {
                throw new GooglePlayServicesIncorrectManifestValueException(metaInt);
            }
        }

        boolean hasFeature = FeatureChecker.isFeatureEnabled(context);
        // shouldCheck is true only when neither feature check passes; only then must the entry 8
        // package be present and correctly signed.
        boolean shouldCheck = (hasFeature || FeatureChecker.hasFallbackFeature(context)) ? false : true;
        // A negative minimum version fails here, before any package lookup.
        Preconditions.checkArgument(minimumClientVersionCode >= 0);

        String packageName2 = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();

        if (shouldCheck) {
            try {
                // 8256 is GET_SIGNATURES (64) plus MATCH_UNINSTALLED_PACKAGES (8192). A missing
                // package returns 9.
                playServicesInfo = packageManager.getPackageInfo(getEncodedString(8), 8256);
            } catch (PackageManager.NameNotFoundException e) {
                String message = String.valueOf(packageName2);
                String suffix = getEncodedString(9);
                String fullMessage = message.concat(suffix);
                Log.w(tag, fullMessage);
                return 9;
            }
        } else {
            playServicesInfo = null;
        }

        PackageInfo gmsInfo;
        String gmsPackage;
        try {
            gmsPackage = getEncodedString(4);
            // Signatures are requested because both the known-signature check and the
            // signatures[0] comparison below read them.
            gmsInfo = packageManager.getPackageInfo(gmsPackage, 64);
        } catch (PackageManager.NameNotFoundException e) {
            String message = String.valueOf(packageName2);
            String suffix = getEncodedString(17);
            String fullMessage = message.concat(suffix);
            Log.w(tag, fullMessage);
            return 1;
        }

        PackageSignatureChecker.getInstance(context);
        // A failed signature check on the entry 4 package returns 9 before versions are
        // considered.
        if (!PackageSignatureChecker.matchesKnownSignature(gmsInfo, true)) {
            String message = String.valueOf(packageName2);
            String suffix = getEncodedString(10);
            String fullMessage = message.concat(suffix);
            Log.w(tag, fullMessage);
            return 9;
        } else {
            if (shouldCheck) {
                // shouldCheck true means the lookup above succeeded, so playServicesInfo cannot be
                // null here.
                Preconditions.checkNotNull(playServicesInfo);
                if (!PackageSignatureChecker.matchesKnownSignature(playServicesInfo, true)) {
                    String message = String.valueOf(packageName2);
                    String suffix = getEncodedString(11);
                    String fullMessage = message.concat(suffix);
                    Log.w(tag, fullMessage);
                    return 9;
                }
            }

            // When the entry 8 package was checked, its first signature must equal that of the
            // entry 4 package; otherwise the else branch logs entry 12 and returns 9.
            if (!shouldCheck || playServicesInfo == null || playServicesInfo.signatures[0].equals(gmsInfo.signatures[0])) {
                // Both codes go through the same TimeUtils.millisToSeconds conversion, so the
                // comparison uses converted values while the log message reports the raw codes.
                int gmsVersionSeconds = TimeUtils.millisToSeconds(gmsInfo.versionCode);
                int requiredVersionSeconds = TimeUtils.millisToSeconds(minimumClientVersionCode);

                if (gmsVersionSeconds < requiredVersionSeconds) {
                    int gmsVersionMillis = gmsInfo.versionCode;
                    String message = String.valueOf(packageName2);
                    String suffix1 = getEncodedString(13);
                    String suffix2 = getEncodedString(14);
                    String suffix3 = getEncodedString(15);
                    String requiredVer = String.valueOf(minimumClientVersionCode);
                    String currentVer = String.valueOf(gmsVersionMillis);
                    // The capacity is only a size hint: the summed lengths plus 82. The append
                    // order gives entry 13, caller package, entry 14, required code, entry 15,
                    // installed code.
                    String logMsg = new StringBuilder(
                        String.valueOf(message).length() + 82 + String.valueOf(suffix1).length() + String.valueOf(suffix2).length() +
                        String.valueOf(suffix3).length() + String.valueOf(requiredVer).length() + String.valueOf(currentVer).length()
                    ).append(suffix1).append(message).append(suffix2).append(requiredVer).append(suffix3).append(currentVer).toString();
                    Log.w(tag, logMsg);
                    return 2;
                } else {
                    // PackageInfo.applicationInfo may be null, so it is fetched again with flags
                    // 0. Failure there is logged as wtf and returns 1.
                    ApplicationInfo appInfo = gmsInfo.applicationInfo;
                    if (appInfo == null) {
                        try {
                            appInfo = packageManager.getApplicationInfo(gmsPackage, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            String message = String.valueOf(packageName2);
                            String suffix = getEncodedString(16);
                            String fullMessage = message.concat(suffix);
                            Log.wtf(tag, fullMessage, e);
                            return 1;
                        }
                    }

                    // An installed, correctly signed and new enough package that is disabled gives
                    // 3; otherwise the result is 0.
                    if (!appInfo.enabled) {
                        return 3;
                    }
                    return 0;
                }
            } else {
                String message = String.valueOf(packageName2);
                String suffix = getEncodedString(12);
                String fullMessage = message.concat(suffix);
                Log.w(tag, fullMessage);
                return 9;
            }
        }
    }

    /**
     * True only when application restrictions are supported and this app's restriction bundle maps
     * key entry 19 to a value equal to entry 20. A missing key yields null, which equals()
     * rejects.
     */
    @TargetApi(18)
    public static boolean isUserRestricted(@RecentlyNonNull Context context) {
        if (DeviceFlags.supportsApplicationRestrictions()) {
            // The system service named by entry 18 is null-checked before being cast to
            // UserManager.
            Object userManager = context.getSystemService(getEncodedString(18));
            Preconditions.checkNotNull(userManager);
            Bundle applicationRestrictions = ((UserManager) userManager).getApplicationRestrictions(context.getPackageName());
            if (applicationRestrictions != null) {
                String restrictionValue = applicationRestrictions.getString(getEncodedString(19));
                String expectedValue = getEncodedString(20);
                if (expectedValue.equals(restrictionValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any installer session for the package counts as installed, even before installation
     * finishes. If the sessions cannot be queried, the result is false without consulting
     * PackageManager.
     */
    @TargetApi(21)
    public static boolean isPackageInstalledOrEnabled(Context context, String packageName) {
        String playServicesPackage = getEncodedString(4);
        boolean isPlayServices = packageName.equals(playServicesPackage);
        if (DeviceFlags.supportsPackageInstaller()) {
            List<PackageInstaller.SessionInfo> sessions;
            try {
                PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
                sessions = packageInstaller.getAllSessions();
            } catch (Exception e) {
                return false;
            }
            for (PackageInstaller.SessionInfo sessionInfo : sessions) {
                if (packageName.equals(sessionInfo.getAppPackageName())) {
                    return true;
                }
            }
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            // 8192 is MATCH_UNINSTALLED_PACKAGES, so packages uninstalled but with retained data
            // are found too. Only their enabled flag is then checked.
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 8192);
            // For the entry 4 package only the enabled flag counts; other packages must also not
            // be restricted by isUserRestricted.
            if (isPlayServices) {
                return appInfo.enabled;
            }
            return appInfo.enabled && !isUserRestricted(context);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns quietly on code 0. Otherwise it logs entry 1 followed by the code, then throws
     * StatusException when no resolution intent exists, or ErrorStatusException carrying the
     * description and intent.
     */
    @Deprecated
    public static void throwIfNotAvailable(@RecentlyNonNull Context context, int minimumClientVersionCode) throws StatusException, ErrorStatusException {
        AvailabilityChecker checker = AvailabilityChecker.getInstance();
        int errorCode = checker.getAvailabilityCode(context, minimumClientVersionCode);
        if (errorCode != 0) {
            AvailabilityChecker checker2 = AvailabilityChecker.getInstance();
            String package_name = getEncodedString(0);
            Intent resolutionIntent = checker2.getResolutionIntent(context, errorCode, package_name);
            String errorMsg = getEncodedString(1);
            String errorCodeStr = String.valueOf(errorCode);
            String fullError = errorMsg.concat(errorCodeStr);
            String logTag = getEncodedString(2);
            Log.e(logTag, fullError);
            if (resolutionIntent == null) {
                throw new StatusException(errorCode);
            }
            String description = getEncodedString(3);
            throw new ErrorStatusException(errorCode, description, resolutionIntent);
        }
    }

    /**
     * The index must lie between 0 and 20; any other value throws ArrayIndexOutOfBoundsException.
     * toString on a String returns the same string.
     */
    static String getEncodedString(int index) {
        return encodedStrings[index].toString();
    }
}
