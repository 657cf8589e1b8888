/*
 * Decides whether installed packages are signed with a known certificate. Callers get one
 * process-wide instance through getInstance. isUidAllowed maps a uid to its packages and runs
 * verifyPackage on each until one passes, while hasKnownSignature checks a supplied PackageInfo
 * directly against the SharedDelegates.HOLDERS tokens. verifyPackage either hands the whole
 * decision to ModuleLoader.queryModule when a module is loaded, or reads the package's single
 * signing certificate itself and asks ModuleLoader.queryModuleWithPolicy. The last package name
 * that verified is cached, so a repeat check for that name succeeds immediately.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import app.service.connection.Preconditions;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

import app.strings.StringDecoder;

@CheckReturnValue
public class PackageSignatureChecker {
    /**
     * Only one name is remembered; it is written only after a successful verifyPackage, and
     * volatile makes a write from one thread visible to callers on other threads.
     */
    public volatile String cachedPackageName;

    /**
     * The application context is kept instead of the caller's context, so the long-lived singleton
     * does not hold on to a shorter-lived one.
     */
    public final Context appContext;

    @Nullable
    public static PackageSignatureChecker instance;


    private static String[] decodedStrings = {
            StringDecoder.decode("ScKit-0b7422b6e8c5ec5b3b80d931482e9677308ed017ff857700e91310fad1add67c"),
            StringDecoder.decode("ScKit-48301a5c8d95e1d4bbc351988a01a0b0cad9c066e21938b6aa58b0a6c60c9a18a5929ef7836b8d20a26f1c06efd83e19"),
            StringDecoder.decode("ScKit-e341791c1005dd6514d46a22780c6731595c7e272bbc37150e55bb16c2e3c6d2bbe100f32b387a005668e3b100e20dac"),
            StringDecoder.decode("ScKit-ed918d43dcd5a4fb278d109f32f9d8b7"),
            StringDecoder.decode("ScKit-42e9b65574cbc8dd5b0faf2efba279a9"),
            StringDecoder.decode("ScKit-29ce1d7bb53fd104032c454e5a055ccd6db9a5be7bb7a24c6cd0795c3cc6abe74f69b8d1084f86f9b495327a3ef80d52"),
            StringDecoder.decode("ScKit-c7e279df44d84f9f8621864e879c8a304b7c45a00db6133a8300d00236294ca0"),
            StringDecoder.decode("ScKit-fb0fe81a7fdbc92c2fd615e51ad8bf40")
    };

    public PackageSignatureChecker(@RecentlyNonNull Context context) {
        this.appContext = context.getApplicationContext();
    }


    @RecentlyNonNull
    public static PackageSignatureChecker getInstance(@RecentlyNonNull Context context) {
        Preconditions.checkNotNull(context);
        // Creation happens under the class lock, so concurrent first calls build exactly one
        // instance, and ModuleLoader receives the context before that instance exists.
        synchronized (PackageSignatureChecker.class) {
            if (instance == null) {
                ModuleLoader.initContext(context);
                instance = new PackageSignatureChecker(context);
            }
        }
        return instance;
    }


    @Nullable
    public static final AbstractByteToken findMatchingCertificate(PackageInfo pkgInfo, AbstractByteToken... tokens) {
        AbstractByteToken deviceToken;
        if (null == pkgInfo.signatures) {
            return null;
        }
        if (pkgInfo.signatures.length != 1) {
            Log.w(decodedStrings[0].toString(), (decodedStrings[1].toString()));
            return null;
        } else {
            deviceToken = new ByteToken(pkgInfo.signatures[0].toByteArray());
            for (int index = 0; index < tokens.length; index++) {
                Object token = tokens[index];
                if (((AbstractByteToken) token).equals(deviceToken)) {
                    Object token2 = tokens[index];
                    return (AbstractByteToken) token2;
                }
            }
            return null;
        }
    }

    /**
     * With checkAllCertificates false only HOLDERS[0] is tried; with true every entry in HOLDERS
     * is tried.
     */
    public static final boolean matchesKnownSignature(@RecentlyNonNull PackageInfo pkgInfo, boolean checkAllCertificates) {
        if (null == pkgInfo || null == pkgInfo.signatures) {
            return false;
        }
        AbstractByteToken deviceToken = checkAllCertificates
                ? findMatchingCertificate(pkgInfo, SharedDelegates.HOLDERS)
                : findMatchingCertificate(pkgInfo, SharedDelegates.HOLDERS[0]);
        return deviceToken != null;
    }


    /**
     * A match on the first known certificate is enough on its own. A match only on another entry
     * also needs ServiceAvailability.isPlayServicesTrusted to be true; otherwise a warning is
     * logged and the result is false.
     */
    public boolean hasKnownSignature(@RecentlyNonNull PackageInfo pkgInfo) {
        if (null == pkgInfo) {
            return false;
        }
        if (matchesKnownSignature(pkgInfo, false)) {
            return true;
        }
        if (matchesKnownSignature(pkgInfo, true)) {
            if (ServiceAvailability.isPlayServicesTrusted(this.appContext)) {
                return true;
            }
            Log.w(decodedStrings[0].toString(), (decodedStrings[2].toString()));
        }
        return false;
    }


    /**
     * A uid can be shared by several packages, so this succeeds as soon as any one of them
     * verifies. A null or empty package list yields a failure with a fixed message. When every
     * package fails, the last package's failure is the one logged and returned.
     */
    public boolean isUidAllowed(int uid) {
        String[] pkgs = this.appContext.getPackageManager().getPackagesForUid(uid);
        ModuleResult resultEntity = null;
        if (pkgs != null) {
            int i = pkgs.length;
            if (i != 0) {
                int i2 = 0;
                resultEntity = null;
                while (i2 < i) {
                    resultEntity = verifyPackage(pkgs[i2], false, false);
                    if (resultEntity.success) {
                        resultEntity.logMessage();
                        return resultEntity.success;
                    }
                    i2++;
                }
                // The loop ran at least once because the length was non-zero, so resultEntity
                // holds the last package's result here.
                Preconditions.checkNotNull(resultEntity);
            } else {
                resultEntity = ModuleResult.failure(decodedStrings[3].toString());
            }
        } else {
            resultEntity = ModuleResult.failure(decodedStrings[3].toString());
        }
        resultEntity.logMessage();
        return resultEntity.success;
    }


    @SuppressLint("PackageManagerGetSignatures")
    public final ModuleResult verifyPackage(String packageName, boolean isTesting, boolean isDebuggable) {
        // This generic message is the failure text for a null name and for a null PackageInfo.
        String str = decodedStrings[4];
        String errorMsg = str.toString();
        PackageInfo pkgInfo;
        boolean trusted;
        ModuleResult resultEntity;
        ApplicationInfo appInfo;

        if (packageName == null) {
            return ModuleResult.failure(errorMsg);
        }
        if (packageName.equals(this.cachedPackageName)) {
            return ModuleResult.getSuccess();
        }
        // When a module is loaded its answer is used as is, and this method does no signature
        // reading of its own.
        if (ModuleLoader.isModuleLoaded()) {
            resultEntity = ModuleLoader.queryModule(
                    packageName,
                    ServiceAvailability.isPlayServicesTrusted(this.appContext),
                    false,
                    false);
        } else {
            try {
                // 64 requests the package signatures
                pkgInfo = this.appContext.getPackageManager().getPackageInfo(packageName, 64);
            } catch (PackageManager.NameNotFoundException e) {
                // An uninstalled package fails at once with the name appended to the message, and
                // nothing is cached.
                str = decodedStrings[7];
                errorMsg = str.toString().concat(packageName);
                return ModuleResult.failure(errorMsg, e);
            }
            trusted = ServiceAvailability.isPlayServicesTrusted(this.appContext);
            if (pkgInfo == null) {
                resultEntity = ModuleResult.failure(errorMsg);
            } else if (pkgInfo.signatures != null && pkgInfo.signatures.length == 1) {
                ByteToken byteToken = new ByteToken(pkgInfo.signatures[0].toByteArray());
                // From here errorMsg holds the package name reported by the package manager, which
                // is what both policy queries receive.
                errorMsg = pkgInfo.packageName;
                resultEntity = ModuleLoader.queryModuleWithPolicy(errorMsg, byteToken, trusted, false);
                // flag 2 marks a debuggable application
                if (resultEntity.success && (appInfo = pkgInfo.applicationInfo) != null && (appInfo.flags & 2) != 0
                        && ModuleLoader.queryModuleWithPolicy(errorMsg, byteToken, false, true).success) {
                    // A debuggable package that passed the first query is still rejected if a
                    // second query, with its last two arguments false and true, also succeeds.
                    str = decodedStrings[5];
                    errorMsg = str.toString();
                    resultEntity = ModuleResult.failure(errorMsg);
                }
            } else {
                str = decodedStrings[6];
                errorMsg = str.toString();
                resultEntity = ModuleResult.failure(errorMsg);
            }
        }
        // Only successes are cached, so a failing package is checked again on every call.
        if (resultEntity.success) {
            this.cachedPackageName = packageName;
        }
        return resultEntity;
    }


}
