/*
 * Gathers facts about the running app and hands them out as one record per request. onPrepare
 * reads the package name, installer, version name and code, label, resource-configured ids, a
 * validated event-name list and an instant-app flag from PackageManager, resources and
 * appComponent flags, and stores them in public fields. buildSnapshot later reads those fields
 * through checkInitialized-guarded accessors, computes and caches a signing-certificate digest
 * hash, optionally queries a provider class found by reflection, and merges in preference and flag
 * values. onPrepare must run before buildSnapshot, because getters such as getAppPackageName pass
 * the fields to Preconditions.checkNotNull. Messages, keys and fallback values all come from the
 * static arr table.
 */
package app.analytics.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.text.TextUtils;

import app.service.connection.Preconditions;
import com.google.android.gms.common.internal.StringResourceValueReader;
import app.packages.PackageHelperProvider;
import com.google.android.gms.common.wrappers.InstantApps;
import ads.internal.AdsIdentifierFlags;
import ads.internal.ConsentFlags;
import ads.internal.ReflectionLookupFlags;
import ads.internal.ResourcePackageFlags;

import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

import app.strings.StringDecoder;

/**
 * Collects the app's package, installer, version, label and configured ids once in onPrepare, then
 * packs them with runtime state into a AppEventRecord per buildSnapshot call.
 */
public final class AppInfo extends MeasurementTask {
    /**
     * Holds 36 strings that call sites reach by index through Array.get(arr, i).toString(). The
     * static initializer assigns each index from 0 to 35 exactly once, so no lookup returns null.
     */
    private static String[] arr;
    /**
     * Set once by the constructor and passed unchanged into every AppEventRecord as its timestamp
     * argument.
     */
    public final long installTimestamp;
    public String appPackageName;
    public String installerStore;
    public String appVersion;
    /**
     * Stays Integer.MIN_VALUE when package info can't be read, since that is the starting value in
     * onPrepare.
     */
    public int appVersionCode;
    public String appName;
    /**
     * 0 means no stored hash, so buildSnapshot computes one. onPrepare resets it to 0, and
     * buildSnapshot stores -1 when hashing fails.
     */
    public long signatureHash;
    /**
     * After onPrepare this is never null: either a non-empty resource value or "".
     */
    public String appInstanceId;
    public String appToken;
    /**
     * After onPrepare this is never null: a non-empty resource value or "", even when the ads flag
     * is off.
     */
    public String adsIdentifier;
    /**
     * 1 when InstantApps reports the context as an instant app, otherwise 0. It is also 0 when
     * there is no PackageManager.
     */
    public int playServicesFlag;
    /**
     * Null when the flag list is absent, empty, or holds any invalid entry; otherwise the list
     * exactly as the flags returned it.
     */
    public List<String> allowedEventNames;

    public AppInfo(MeasurementManager appComponent, long installTimestamp) {
        super(appComponent);
        this.installTimestamp = installTimestamp;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @EnsuresNonNull({"appId", "appStore", "appName", "gmpAppId", "gaAppId"})
    @Override
    public final void onPrepare() {
        String packageName = appComponent.getContext().getPackageName();
        PackageManager packageManager = appComponent.getContext().getPackageManager();
        // These defaults from arr[0] and arr[1] survive when there is no PackageManager or a
        // lookup fails. Integer.MIN_VALUE marks an unknown version code.
        String version = Array.get(arr, 0).toString();
        int versionCode = Integer.MIN_VALUE;
        String installer = Array.get(arr, 1).toString();
        // The application label falls back to the same default as the version.
        String label = version;
        // Without a PackageManager the defaults are kept, and playServicesFlag is forced to 0 at
        // the end of this method.
        if (packageManager == null) {
            appComponent.getLogger().getErrorLogger().logWithArg(Array.get(arr, 2).toString(), Logger2.wrapString(packageName));
        } else {
            try {
                // The catch below covers IllegalArgumentException, which this call throws for a
                // package it can't find; installer then keeps its arr[1] default.
                installer = packageManager.getInstallerPackageName(packageName);
            }
            catch (IllegalArgumentException illegalArgumentException) {
                appComponent.getLogger().getErrorLogger().logWithArg(Array.get(arr, 3).toString(), Logger2.wrapString(packageName));
            }
            // A null installer becomes arr[4], and an installer equal to arr[5] becomes the empty
            // string. Any other name is kept as returned.
            if (installer == null) {
                installer = Array.get(arr, 4).toString();
            } else if (Array.get(arr, 5).toString().equals(installer)) {
                installer = "";
            }
            try {
                // Flags 0 requests no optional PackageInfo data; only versionName, versionCode and
                // applicationInfo are used.
                PackageInfo packageInfo = packageManager.getPackageInfo(appComponent.getContext().getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    // XOR with true negates isEmpty, so a non-empty label wins; otherwise label
                    // keeps the arr[0] default it got from version.
                    label = TextUtils.isEmpty(applicationLabel) ^ true ? applicationLabel.toString() : label;
                    // versionName is stored as returned, so appVersion may hold null when the
                    // package declares no version name.
                    version = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                }
            }
            catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // version, versionCode and label keep their defaults here, and label is logged
                // alongside the package name.
                appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(arr, 6).toString(), Logger2.wrapString(packageName), label);
            }
        }
        this.appPackageName = packageName;
        this.installerStore = installer;
        this.appVersion = version;
        this.appVersionCode = versionCode;
        this.appName = label;
        // Reset to 0 so the next buildSnapshot computes the signature hash again.
        this.signatureHash = 0L;
        // Decided before any resource read. It is true only when the app id is non-empty and
        // getAppVersion equals arr[7].
        boolean tokenFromAppId = !TextUtils.isEmpty(appComponent.getAppId()) && Array.get(arr, 7).toString().equals(appComponent.getAppVersion());
        int collectionStatus = appComponent.getCollectionStatus();
        Logger2 logger = appComponent.getLogger();
        // Only picks a log level and message; collectionStatus is used again just for the verbose
        // log at status 0 further down.
        switch (collectionStatus) {
            default: {
                logger.getInfoLogger().logMessage(Array.get(arr, 8).toString());
                break;
            }
            case 7: {
                logger.getInfoLogger().logMessage(Array.get(arr, 9).toString());
                break;
            }
            case 6: {
                logger.getWarnTracer().logMessage(Array.get(arr, 10).toString());
                break;
            }
            case 5: {
                logger.getVerboseLogger().logMessage(Array.get(arr, 11).toString());
                break;
            }
            case 4: {
                logger.getInfoLogger().logMessage(Array.get(arr, 12).toString());
                break;
            }
            case 3: {
                logger.getInfoLogger().logMessage(Array.get(arr, 13).toString());
                break;
            }
            case 2: {
                logger.getVerboseLogger().logMessage(Array.get(arr, 14).toString());
                break;
            }
            case 1: {
                logger.getInfoLogger().logMessage(Array.get(arr, 15).toString());
                break;
            }
            case 0: {
                logger.getVerboseLogger().logMessage(Array.get(arr, 16).toString());
            }
        }
        // Cleared before the resource reads so that an IllegalStateException thrown inside the try
        // leaves empty strings, not values from an earlier call.
        this.appInstanceId = "";
        this.appToken = "";
        this.adsIdentifier = "";
        appComponent.getContextConfig();
        if (tokenFromAppId) {
            // The app id acts as the starting token. The resource-based branches below overwrite
            // it only when they actually read the token key.
            this.appToken = appComponent.getAppId();
        }
        try {
            ResourcePackageFlags.load();
            // The flag selects a package-aware lookup that uses the session source as the resource
            // package, or the legacy context lookup.
            boolean lookupByPackage = appComponent.getFlags().getBooleanFlag(null, FlagRegistry.resourcePackageLookup);
            String instanceKey = Array.get(arr, 17).toString();
            String instanceId;
            if (lookupByPackage) {
                instanceId = ResourceLookup.loadResourceValue(appComponent.getContext(), instanceKey, appComponent.getSessionSource());
            } else {
                instanceId = ResourceLookup.legacyLookup(appComponent.getContext(), instanceKey);
            }
            // Null and empty results both normalize to "".
            this.appInstanceId = TextUtils.isEmpty(instanceId) ^ true ? instanceId : "";
            AdsIdentifierFlags.load();
            boolean collectAdsIdentifier = appComponent.getFlags().getBooleanFlag(null, FlagRegistry.adsIdentifierCollection);
            String tokenKey = Array.get(arr, 18).toString();
            // Rules for reading the token: with the ads flag off, it is read only when an instance
            // id exists; with the flag on, when the instance id or ads id is non-empty. Example:
            // instanceId "" and adsId "x" reads the token only with the flag on; with it off,
            // appToken stays the app id or "".
            if (!collectAdsIdentifier) {
                // Without the ads identifier the token is only read when an instance id exists.
                if (!TextUtils.isEmpty(instanceId)) {
                    // The resource-package flag is read again here rather than reusing
                    // lookupByPackage from above.
                    ResourcePackageFlags.load();
                    if (appComponent.getFlags().getBooleanFlag(null, FlagRegistry.resourcePackageLookup)) {
                        Context context = appComponent.getContext();
                        String resourcePackage = appComponent.getSessionSource();
                        Preconditions.checkNotNull(context);
                        this.appToken = ResourceLookup2.getStringResource(tokenKey, context.getResources(),
                                TextUtils.isEmpty(resourcePackage) ? ResourceLookup2.getResourcePackage(context) : resourcePackage);
                    } else {
                        this.appToken = new StringResourceValueReader(appComponent.getContext()).getString(tokenKey);
                    }
                }
            } else {
                ResourcePackageFlags.load();
                boolean adsLookupByPackage = appComponent.getFlags().getBooleanFlag(null, FlagRegistry.resourcePackageLookup);
                String adsKey = Array.get(arr, 19).toString();
                if (adsLookupByPackage) {
                    Context context = appComponent.getContext();
                    String resourcePackage = appComponent.getSessionSource();
                    Preconditions.checkNotNull(context);
                    Resources resources = context.getResources();
                    // Same fallback as the token path: an empty session source is replaced by the
                    // context's own resource package.
                    if (TextUtils.isEmpty(resourcePackage)) {
                        resourcePackage = ResourceLookup2.getResourcePackage(context);
                    }
                    String adsId = ResourceLookup2.getStringResource(adsKey, resources, resourcePackage);
                    this.adsIdentifier = TextUtils.isEmpty(adsId) ^ true ? adsId : "";
                    // The token is read if either id is present, using the same resources and
                    // package as the ads lookup.
                    if (!TextUtils.isEmpty(instanceId) || !TextUtils.isEmpty(adsId)) {
                        this.appToken = ResourceLookup2.getStringResource(tokenKey, resources, resourcePackage);
                    }
                } else {
                    // One reader serves both the ads key and the token key.
                    StringResourceValueReader reader = new StringResourceValueReader(appComponent.getContext());
                    String adsId = reader.getString(adsKey);
                    this.adsIdentifier = TextUtils.isEmpty(adsId) ^ true ? adsId : "";
                    if (!TextUtils.isEmpty(instanceId) || !TextUtils.isEmpty(adsId)) {
                        this.appToken = reader.getString(tokenKey);
                    }
                }
            }
            // At collection status 0 a verbose line logs the package with the instance id, or the
            // token when the instance id is empty.
            if (collectionStatus == 0) {
                appComponent.getLogger().getVerboseLogger().logWithTwoArgs(Array.get(arr, 20).toString(), this.appPackageName,
                        TextUtils.isEmpty(this.appInstanceId) ? this.appToken : this.appInstanceId);
            }
        }
        catch (IllegalStateException illegalStateException) {
            // Any IllegalStateException from the lookups above lands here; fields keep whatever
            // was assigned before the throw.
            appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(arr, 21).toString(), Logger2.wrapString(packageName), illegalStateException);
        }
        // Reset first, so every path that rejects the list leaves it null.
        this.allowedEventNames = null;
        appComponent.getContextConfig();
        // A null result means the flag is not configured; nothing is logged and the field stays
        // null.
        List<String> eventNames = appComponent.getFlags().getStringList(Array.get(arr, 22).toString());
        if (eventNames != null) {
            // An empty list is logged as a warning and not stored, which gives the same null field
            // as an unset list.
            if (eventNames.size() == 0) {
                appComponent.getLogger().getWarnTracer().logMessage(Array.get(arr, 23).toString());
            } else {
                // The list is only kept when every entry is a valid name.
                boolean allValid = true;
                // Stops at the first invalid entry. Example: ["a", "b"] where "b" fails
                // isValidName leaves allowedEventNames null, and "a" is not kept either.
                for (String eventName : eventNames) {
                    // arr[24] is passed as the first argument with each entry.
                    if (!appComponent.getUtils().isValidName(Array.get(arr, 24).toString(), eventName)) {
                        allValid = false;
                        break;
                    }
                }
                if (allValid) {
                    this.allowedEventNames = eventNames;
                }
            }
        }
        if (packageManager != null) {
            // Only reached when a PackageManager exists; otherwise the flag falls through to 0
            // below.
            this.playServicesFlag = InstantApps.isInstantApp(appComponent.getContext()) ? 1 : 0;
            return;
        }
        this.playServicesFlag = 0;
    }

    /**
     * Gathers the prepared fields plus current preferences and flags into a new AppEventRecord; the
     * only cached work is the signature hash.
     */
    public final AppEventRecord buildSnapshot(String callerTag) {
        // Each field read is preceded by checkInitialized, the same guard the getters use.
        this.checkInitialized();
        String packageName = this.getAppPackageName();
        String instanceId = this.getAppInstanceId();
        this.checkInitialized();
        String version = this.appVersion;
        this.checkInitialized();
        // The int widens to long, so an unknown code reaches the record as -2147483648.
        long versionCode = this.appVersionCode;
        this.checkInitialized();
        // Fails here if onPrepare never ran, since installerStore is only set there.
        Preconditions.checkNotNull(this.installerStore);
        String installer = this.installerStore;
        // Flags must be loaded before the boolean flag reads later in this method.
        this.appComponent.getFlags().ensureLoaded();
        this.checkInitialized();
        this.checkInitialized();
        long hash = this.signatureHash;
        // Computed only while no hash is stored. Example: the first call hashes the first
        // signature and caches it, so later calls skip this block. A stored 0 (check skipped) or a
        // cached -1 is handled the same way each time.
        if (hash == 0L) {
            BundleFetcher measurementUtils = this.appComponent.getUtils();
            Context context = this.appComponent.getContext();
            String ownPackage = this.appComponent.getContext().getPackageName();
            measurementUtils.checkInitialized();
            Preconditions.checkNotNull(context);
            Preconditions.checkNotEmpty(ownPackage);
            PackageManager packageManager = context.getPackageManager();
            // A null digest leaves hash at -1 and only logs an error.
            MessageDigest digest = BundleFetcher.getMessageDigest();
            // -1 when the hash can't be computed, 0 when it is skipped.
            hash = -1L;
            if (digest == null) {
                measurementUtils.appComponent.getLogger().getErrorLogger().logMessage(Array.get(arr, 25).toString());
            } else if (packageManager != null) {
                try {
                    // When checkPackageSignature returns true, hashing is skipped and 0 is stored.
                    if (!measurementUtils.checkPackageSignature(context, ownPackage)) {
                        // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures
                        // array. Only the first signature is digested, and bytesToLong turns the
                        // digest into the hash.
                        Signature[] signatures = PackageHelperProvider.getPackageHelper(context).getPackageInfo(measurementUtils.appComponent.getContext().getPackageName(), 64).signatures;
                        if (signatures != null && signatures.length > 0) {
                            hash = BundleFetcher.bytesToLong(digest.digest(signatures[0].toByteArray()));
                        } else {
                            // No signatures leaves hash at -1 with a warning.
                            measurementUtils.appComponent.getLogger().getWarnLogger().logMessage(Array.get(arr, 26).toString());
                        }
                    } else {
                        hash = 0L;
                    }
                }
                catch (PackageManager.NameNotFoundException nameNotFoundException) {
                    measurementUtils.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(arr, 27).toString(), nameNotFoundException);
                    // A missing package stores 0, so the next snapshot computes again.
                    hash = 0L;
                }
            } else {
                hash = 0L;
            }
            this.signatureHash = hash;
        }
        boolean collectionAllowed = this.appComponent.isCollectionAllowed();
        // Inverted: true while the preferences have not recorded firstRunDone.
        boolean firstRunPending = !this.appComponent.getPreferences().firstRunDone;
        this.checkInitialized();
        String providerId = null;
        // Collection permission is queried again. The provider lookup runs only when collection is
        // allowed and the skip flag is off; otherwise providerId stays null.
        if (this.appComponent.isCollectionAllowed()) {
            ReflectionLookupFlags.load();
            if (!this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.skipReflectiveLookup)) {
                // Optional provider class, looked up by reflection.
                try {
                    // Loads the arr[29] class from the app's class loader; ClassNotFoundException
                    // is swallowed below and providerId stays null.
                    Class<?> clazz = this.appComponent.getContext().getClassLoader().loadClass(Array.get(arr, 29).toString());
                    if (clazz != null) {
                        try {
                            // Calls a static method named arr[30] that takes a Context. A null
                            // return skips the second call.
                            Object instance = clazz.getDeclaredMethod(Array.get(arr, 30).toString(), Context.class).invoke(null, this.appComponent.getContext());
                            if (instance != null) {
                                try {
                                    // The cast sits inside the try, so a non-String result or any
                                    // exception from the arr[31] call is logged and providerId
                                    // stays null.
                                    providerId = (String) clazz.getDeclaredMethod(Array.get(arr, 31).toString()).invoke(instance);
                                }
                                catch (Exception exception) {
                                    this.appComponent.getLogger().getWarnTracer().logMessage(Array.get(arr, 32).toString());
                                }
                            }
                        }
                        catch (Exception exception) {
                            // Failure to find or invoke the static method is logged, and the
                            // snapshot still gets built.
                            this.appComponent.getLogger().getWarnDebugLogger().logMessage(Array.get(arr, 33).toString());
                        }
                    }
                }
                catch (ClassNotFoundException classNotFoundException) {
                    // class not present: no provider id
                }
            } else {
                this.appComponent.getLogger().getVerboseLogger().logMessage(Array.get(arr, 28).toString());
            }
        }
        MeasurementManager app = this.appComponent;
        Long storedTime = app.getPreferences().sampleCountKey.get();
        // The earlier of start time and stored time, unless nothing is stored. Example: startTime
        // 500 and stored 300 give 300; stored 0 gives 500.
        long firstTime = storedTime.longValue() == 0L ? app.startTime : Math.min(app.startTime, storedTime.longValue());
        this.checkInitialized();
        int playServices = this.playServicesFlag;
        boolean manifestFlag = this.appComponent.getFlags().isManifestFlagOne();
        AppPreferences preferences = this.appComponent.getPreferences();
        // ensureStarted runs before getPreferences reads the arr[34] boolean, which defaults to
        // false.
        preferences.ensureStarted();
        boolean storedFlag = preferences.getPreferences().getBoolean(Array.get(arr, 34).toString(), false);
        this.checkInitialized();
        String token = this.appToken;
        Boolean metadataValue = this.appComponent.getFlags().readBooleanMetadata(Array.get(arr, 35).toString());
        // Negates the metadata value while keeping null as null. Example: metadata true becomes
        // false, and an absent key stays null.
        Boolean invertedValue = metadataValue == null ? null : Boolean.valueOf(!metadataValue.booleanValue());
        long timestamp = this.installTimestamp;
        List<String> eventNames = this.allowedEventNames;
        AdsIdentifierFlags.load();
        // The ads identifier goes in only while the ads flag is on, and then as "" when none was
        // found; otherwise null.
        String adsId = this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.adsIdentifierCollection) ? this.getAdsIdentifier() : null;
        ConsentFlags.load();
        // The consent policy string is included only when the reporting flag is on; otherwise "".
        String consent = this.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.consentSettingsReporting)
                ? this.appComponent.getPreferences().getConsentSettings().toPolicyString() : "";
        // Arguments are positional and must match the AppEventRecord constructor order exactly.
        return new AppEventRecord(packageName, instanceId, version, versionCode, installer, 37000L, hash, callerTag,
                collectionAllowed, firstRunPending, providerId, 0L, firstTime, playServices, manifestFlag, storedFlag,
                token, invertedValue, timestamp, eventNames, adsId, consent);
    }

    public final String getAppPackageName() {
        this.checkInitialized();
        // The null check makes calls before onPrepare fail instead of returning null.
        Preconditions.checkNotNull(this.appPackageName);
        return this.appPackageName;
    }

    public final String getAppInstanceId() {
        this.checkInitialized();
        Preconditions.checkNotNull(this.appInstanceId);
        return this.appInstanceId;
    }

    public final String getAppToken() {
        this.checkInitialized();
        // Unlike the other getters, this one has no null check on the returned token.
        return this.appToken;
    }

    public final String getAdsIdentifier() {
        this.checkInitialized();
        // After onPrepare this holds "" when no ads identifier was found.
        Preconditions.checkNotNull(this.adsIdentifier);
        return this.adsIdentifier;
    }

    public final int getAppVersionCode() {
        this.checkInitialized();
        // Returns Integer.MIN_VALUE when package info was unavailable.
        return this.appVersionCode;
    }

    public final int getPlayServicesFlag() {
        this.checkInitialized();
        return this.playServicesFlag;
    }

    public final List<String> getAllowedEventNames() {
        // Skips checkInitialized. It returns null before onPrepare and whenever the configured
        // list was rejected.
        return this.allowedEventNames;
    }

    static {
        // Each of the 36 entries is passed through StringDecoder.decode into the same index of
        // arr. The assignment order doesn't matter because every index is independent.
        String[] stringArray = new String[]{"ScKit-4c44ca2eec2aaf111edbe950ade87faa", "ScKit-07380578c73eff04d8baf6cafb63ff39", "ScKit-cf81d6fadad7e322ff876457a9079e614a11c2fe357a0307ec8079e42f61bcb26d09be620906ea0a4ce70b930e7f6258c1a3f040b49ba06213091dbc676a7efa481e9448de278fd1e262428fc04e7a2e", "ScKit-bab6c5d1ba7d7dbb179e1f8998b652d8917c176a960c655f166931599f3ea0860d3427a57f957121019510643d3b8c3976e7aa8e4150e32bee53f91aa2059678", "ScKit-eaa1952a4e85713382af842c2a2fc6cd", "ScKit-6c965a961b87aa4b150cc7fa846a67bc21274a18a2915958deb1e2a917c94b92", "ScKit-bab6c5d1ba7d7dbb179e1f8998b652d8d887fcdc06720aeabef0465ca74fb2f88b6eabd6d7847db9b69527203f26efdc", "ScKit-995ea244dc03c45619a5f53d047ca3e1", "ScKit-b004d3a3f941268b33077fa59e004da12e8f1dce35f4e24d7fd88cdda61001c2e359e92a9b181d8f5b2707871c153f77b37a89b7a30cd0cb686afc9b5a55b79a", "ScKit-b004d3a3f941268b33077fa59e004da1ccf81d2f6cbf84dbe9d2f2986f2fc1d594f68edeaed165b0da2b176a386894eddafa95fc0b3f8db5a66ccad767324115", "ScKit-b004d3a3f941268b33077fa59e004da1193876c703a136e50f431d5b6889f3a377b652dda57bb9d38705beb15e70ba0d1081d55049edd43720ed9d715c2c2355d2a2af696b834b3d2c63941b9b4a7933e3f67c162690932cc5d669cabd6911dd90f0cc89cb267ccfda8d5502ecaf3a697f3b2da6597451be10a864432609cd9268ae1592a10f1e0ef323e402d2adee6f3e1f48d24a1a14a4f64191c36babcce2", "ScKit-b004d3a3f941268b33077fa59e004da1ccf81d2f6cbf84dbe9d2f2986f2fc1d533b9ff4bd9be2c675321f5d746fc1d567cf41b734b71cc317c3a369c286f74df", "ScKit-b004d3a3f941268b33077fa59e004da1ccf81d2f6cbf84dbe9d2f2986f2fc1d54be1381c48e2290fb35c237b56410c20", "ScKit-b004d3a3f941268b33077fa59e004da154ea200554bc2195481d4fe710835d7e13e951452c41f732642b311ffaf4ae3937b22a3c1740994e4d938160c79d8d457cf41b734b71cc317c3a369c286f74df", "ScKit-b004d3a3f941268b33077fa59e004da1193876c703a136e50f431d5b6889f3a3788739a05a89563de8a4d833752439b90b8dd2573d68d0da9313ad9a551d27c9", "ScKit-b004d3a3f941268b33077fa59e004da1193876c703a136e50f431d5b6889f3a385dab0a1679e50a9cc18e9d234639189", "ScKit-b004d3a3f941268b33077fa59e004da1d012989de6e0dd821dc649d197a89428a8897290c3311f0173b51e512a214ecb", "ScKit-704f35d81c64ee7174336fafb1a5afe8", "ScKit-f10ad4d16b94964e16aac01cf7a6675d", "ScKit-774933e8e4cb1b5b0b1e46317a09223b", "ScKit-b004d3a3f941268b33077fa59e004da1cc5f607480e0e97935faa7e070d12f468a7f50d193c531241321243d76c562853603dc033bc3dfa86ed06ba89c4fca5a", "ScKit-bbe07d298c34cde8582cf63faffc117396f957f3691fa27d65e29d88110b25b50a50d8fde59a2b3f033b3b816d4322ca380956ce9a800552247f6922a813883b", "ScKit-f09036099b21ba02274ce6fc07abc3aa6da28e258e430d7c95a571852b92b4a0", "ScKit-bc4ae2474188a56053b6a09c71a1815ddca216f809d59352a7926a2b9731ffc01be8df971e6aceceeb0833b948335b56", "ScKit-615f853d5421378759cce4b148e278237cf41b734b71cc317c3a369c286f74df", "ScKit-ff11fe8f662e0bfb755c26766b3cf4af69780dd774aea3b3c57cfeb0417b45a7", "ScKit-844581905b9234c01b394289e72f86f5a6ddb3d5afcc9fd501d3a6cb8aabbd35", "ScKit-d5d6f93359ffb3b941f4e2aa105fe87b07f9298027bbdf3067abd42dd64e5f7f", "ScKit-3dd4dfb0a825b9e13cc20cbb1e15bf01fec52d364bf7ccfeeb510386cba8f452", "ScKit-f0c3f2b560f0abe820476e30dc2a7770a74b1e2c5441917869cb7b63601788ba19012eedb29328867dc34812da683e17", "ScKit-c7a9cb55cadea1150521f74b1de50c7d", "ScKit-fd08cca64ad38e1d0b7daec1f49e1c7ce26fcfc1499af7f7115f7a9b8e5dfd5c", "ScKit-8b3edcecc0e833ab6f7216cba578a2392ba02576e8e1fc2b667b154ae82330e1cdcce4283eb6cf0342c1db61b10c9c28", "ScKit-e730032e31fb94bc84d0bfb9ed93df3faa6962dcb9b5e4753b29f4e40b334ca5a1506aab40a290b674f6164110d99d93", "ScKit-0ba25db28faab2920e20f58e7dca76a920ceea04985953603464acdedc876e13", "ScKit-ea94ba8c0767425d0d6c7c2bb5f3eee04f309714d0009cac32fda82e7450006a9f41061f3dfac5ad290242434cb0dff636c969a9fd60c359f513c5f54e2c8efa"};
        arr = new String[36];
        AppInfo.arr[25] = StringDecoder.decode(stringArray[25]);
        AppInfo.arr[6] = StringDecoder.decode(stringArray[6]);
        AppInfo.arr[27] = StringDecoder.decode(stringArray[27]);
        AppInfo.arr[35] = StringDecoder.decode(stringArray[35]);
        AppInfo.arr[34] = StringDecoder.decode(stringArray[34]);
        AppInfo.arr[30] = StringDecoder.decode(stringArray[30]);
        AppInfo.arr[1] = StringDecoder.decode(stringArray[1]);
        AppInfo.arr[29] = StringDecoder.decode(stringArray[29]);
        AppInfo.arr[18] = StringDecoder.decode(stringArray[18]);
        AppInfo.arr[4] = StringDecoder.decode(stringArray[4]);
        AppInfo.arr[19] = StringDecoder.decode(stringArray[19]);
        AppInfo.arr[32] = StringDecoder.decode(stringArray[32]);
        AppInfo.arr[33] = StringDecoder.decode(stringArray[33]);
        AppInfo.arr[5] = StringDecoder.decode(stringArray[5]);
        AppInfo.arr[16] = StringDecoder.decode(stringArray[16]);
        AppInfo.arr[23] = StringDecoder.decode(stringArray[23]);
        AppInfo.arr[24] = StringDecoder.decode(stringArray[24]);
        AppInfo.arr[21] = StringDecoder.decode(stringArray[21]);
        AppInfo.arr[12] = StringDecoder.decode(stringArray[12]);
        AppInfo.arr[14] = StringDecoder.decode(stringArray[14]);
        AppInfo.arr[26] = StringDecoder.decode(stringArray[26]);
        AppInfo.arr[17] = StringDecoder.decode(stringArray[17]);
        AppInfo.arr[13] = StringDecoder.decode(stringArray[13]);
        AppInfo.arr[31] = StringDecoder.decode(stringArray[31]);
        AppInfo.arr[15] = StringDecoder.decode(stringArray[15]);
        AppInfo.arr[28] = StringDecoder.decode(stringArray[28]);
        AppInfo.arr[0] = StringDecoder.decode(stringArray[0]);
        AppInfo.arr[8] = StringDecoder.decode(stringArray[8]);
        AppInfo.arr[9] = StringDecoder.decode(stringArray[9]);
        AppInfo.arr[11] = StringDecoder.decode(stringArray[11]);
        AppInfo.arr[20] = StringDecoder.decode(stringArray[20]);
        AppInfo.arr[10] = StringDecoder.decode(stringArray[10]);
        AppInfo.arr[7] = StringDecoder.decode(stringArray[7]);
        AppInfo.arr[22] = StringDecoder.decode(stringArray[22]);
        AppInfo.arr[2] = StringDecoder.decode(stringArray[2]);
        AppInfo.arr[3] = StringDecoder.decode(stringArray[3]);
    }

    // The name some callers use for getAppPackageName.
    public final String getAppId() {
        // Same preconditions as getAppPackageName, since it only delegates.
        return getAppPackageName();
    }
}
