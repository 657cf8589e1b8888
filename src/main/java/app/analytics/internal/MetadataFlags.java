/*
 * Reads analytics settings from three sources and turns them into typed values: the app's manifest
 * metadata bundle, a string fetched through a class and static method found by name at runtime,
 * and per-package strings from the replaceable cipher resolver layered over Flag defaults. The
 * get*Flag methods hand a parsed value, or null when the string is absent, empty or unparsable, to
 * Flag.getValue, and getClampedInt and the limit methods bound those results. Manifest reads go
 * through getMetadataBundle, which logs and returns null rather than throw when metadata is
 * unavailable. The process check and one metadata flag are cached in fields after first use, and
 * the trailing one-line methods forward to the members above under other names.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import ads.internal.LimitFlags;
import ads.internal.RemoteConfigService;

import app.packages.PackageHelperProvider;
import app.security.util.ProcessName;
import app.strings.StringDecoder;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/**
 * Flags for controlling the usage of the app metadata.
 */
public final class MetadataFlags extends AppComponentBase {
    /**
     * Lookup strings decoded once at class load. Each member reads them by fixed index, so the
     * order of entries must be kept when any are added or removed. Entry 6 is shared by both token
     * checks, and entry 20 by both metadata readers.
     */
    private static String[] keys = {
            StringDecoder.decode("ScKit-8ec26e833d4bacf8fcc440bab89bce409964da6853131a8ab7fd7d200a5cd452575787c4f847c397bb13e4d02c480602"),
            StringDecoder.decode("ScKit-ea94ba8c0767425d0d6c7c2bb5f3eee07953b8d494392837382615b05c9dab6789014dc6ea71cb4ef35fe98bc1dff11a"),
            StringDecoder.decode("ScKit-ea94ba8c0767425d0d6c7c2bb5f3eee09c0711e473ec3c87936aa7c07f4e10381febe82e631fa5366bde953f0a7d2999fb6fa86f70820ddf11e6c0d94a278707"),
            StringDecoder.decode("ScKit-3158ec707be553dd133ef4422fe7d89e77ffe295b872d5de28405428dfded734"),
            StringDecoder.decode("ScKit-ed5986bab84f4627319140e008579186e23d62d2e415405ecf3201d10f7bf77e"),
            StringDecoder.decode("ScKit-06864afa09fc96c3d3fdaeb9b9e1842ac160ec7713d93ba490179015a788090c"),
            StringDecoder.decode("ScKit-18db97672fa7614b7576ae0e7ecce6da"),
            StringDecoder.decode("ScKit-b43c610e458401ccdb4f5392ea383eb75d67a2f53c55a6f32be0adf88205cc22a8897290c3311f0173b51e512a214ecb"),
            StringDecoder.decode("ScKit-388b548220e7982bd0e44e3d36a527b50b19f16613d70117b22dc1e1ec8e3b65"),
            StringDecoder.decode("ScKit-92e92b8dea942935b713b11131319a89cabdfe4397d1fe943f41867e7094409f"),
            StringDecoder.decode("ScKit-c113e75149580fb398503783462dd256"),
            StringDecoder.decode("ScKit-4162014120fc386966c922607ef274763005934ea6f5713bde41e3859718d618fba63847c335695e5a22c24a575efce7"),
            StringDecoder.decode("ScKit-ae7ec9ae0fae437b6c391743025745841639a2b95eb3e2ba5f89ac75464e8aa9a941e45b53e8894a8160ac146fbaa198"),
            StringDecoder.decode("ScKit-d4aca93ca61c44fc9b4776b96dfe3a8104275c47c5af62d8de20de7600ea68e04249d64d28ce4d8c1b83d49f06e025fa"),
            StringDecoder.decode("ScKit-d4aca93ca61c44fc9b4776b96dfe3a81e744db5aa1a3101b40752d6c2d25aea33a60c8add68305f198d3caf4346325b4"),
            StringDecoder.decode("ScKit-83edfcdde1ced96a0fec0020b9384b66"),
            StringDecoder.decode("ScKit-5d589298a7fd808638789508bede406dccc641fbce1ff9ae3561bd1c8105ac514018e6a6f47b946c7c31c0dfce641e0f"),
            StringDecoder.decode("ScKit-8676a22153b99cb2c5567f3e6663a79728631241e25adcd384b456d563e8ed7459395a79e54f4abd7d3e51b897f4ea65"),
            StringDecoder.decode("ScKit-8676a22153b99cb2c5567f3e6663a79787d795eece65b0a515ade0afa85ac454f899da22ba0a790c9ad0c85ddb6efa1f7cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-8676a22153b99cb2c5567f3e6663a79728631241e25adcd384b456d563e8ed74ed61065f5c0e4bbb58e76457fa3545a4"),
            StringDecoder.decode("ScKit-8676a22153b99cb2c5567f3e6663a7972c298e90d8e42f5186ab8be4488a4e7a5419348164e8583f7a58a9040caae98b7cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-f09036099b21ba02274ce6fc07abc3aa6da28e258e430d7c95a571852b92b4a0"),
            StringDecoder.decode("ScKit-e97ebbe6dccb7a4f1e3ce4ab00da513c049d31e63e469a275cc3048632995998b22d8781767968229dfb8692ff1ecf5accc978f8614ede4ea1ece0edfc51aeaa")
    };
    /**
     * Tri-state cache for isMainProcess: null until first computed, then set once under the
     * instance lock.
     */
    public Boolean mainProcess;
    /**
     * Cache for the metadata flag read by isLoggingEnabled. Null means not yet read, and a missing
     * key is stored as false, so the bundle is read only once.
     */
    public Boolean cachedFlag;
    /**
     * Resolves per-package config strings. Every get*Flag call with a non-null package id and both
     * token checks go through it, so setCipher changes all of them at once.
     */
    public ConfigStoreContract cipher = NullStringResolver.INSTANCE;

    public MetadataFlags(MeasurementManager appComponent) {
        super(appComponent);
    }

    /**
     * Both static defaults pass null to Flag.getValue, so they return the flag's own value with no
     * per-package override.
     */
    public static final long getDefaultLongOne() {
        return FlagRegistry.hourlyIntervalMs.getValue(null).longValue();
    }

    public static final long getDefaultLongTwo() {
        return FlagRegistry.monthIntervalMs.getValue(null).longValue();
    }

    /**
     * A missing bundle or key yields false here, so the feature is off unless the manifest sets
     * true. Readiness is checked first.
     */
    public final boolean isManifestFlagZero() {
        this.appComponent.ensureReady();
        Boolean metadataBool = readBooleanMetadata(Array.get(keys, 0).toString());
        return metadataBool != null && metadataBool.booleanValue();
    }

    /**
     * The opposite default to isManifestFlagZero: a missing key yields true, so only an explicit
     * false in the manifest turns it off.
     */
    public final boolean isManifestFlagOne() {
        Boolean metadataBool = readBooleanMetadata(Array.get(keys, 1).toString());
        return metadataBool == null || metadataBool.booleanValue();
    }

    /**
     * When the remote flag is off, the metadata is never consulted and the result is true. Only
     * when the flag is on can metadata entry 2 force false.
     */
    public final boolean isSecondaryEnabled() {
        RemoteConfigService.initialize();
        if (!this.getBooleanFlag((String)null, FlagRegistry.secondaryMetadataFlag)) {
            return true;
        } else {
            Boolean metadataBool = this.readBooleanMetadata(Array.get(keys, 2).toString());
            return metadataBool == null || metadataBool;
        }
    }

    /**
     * Both tag methods return the empty string when the reflective lookup fails.
     */
    public final String getTagPrefix() {
        return invokeReflectiveString(Array.get(keys, 3).toString(), "");
    }

    public final String getTagSuffix() {
        return invokeReflectiveString(Array.get(keys, 4).toString(), "");
    }

    /**
     * Resolves the token under config name 5 and accepts it only if the result equals entry 6. A
     * null resolution compares unequal, so it returns false.
     */
    public final boolean isValidToken(String token) {
        String decoded = cipher.resolve(token, Array.get(keys, 5).toString());
        return Array.get(keys, 6).toString().equals(decoded);
    }

    /**
     * Same comparison as isValidToken, but the token is resolved under config name 7. Both methods
     * compare against entry 6.
     */
    public final boolean isValidTokenAlt(String token) {
        String decoded = cipher.resolve(token, Array.get(keys, 7).toString());
        return Array.get(keys, 6).toString().equals(decoded);
    }

    /**
     * The metadata value is read on the first call only and then served from cachedFlag.
     */
    public final boolean isLoggingEnabled() {
        if (this.cachedFlag == null) {
            this.cachedFlag = this.readBooleanMetadata(Array.get(keys, 8).toString());
            if (this.cachedFlag == null) {
                this.cachedFlag = Boolean.valueOf(false);
            }
        }

        // True when the cached flag is set or the component is not in service mode. For example,
        // with the key absent (cached false) outside service mode, the result is still true.
        return this.cachedFlag != null && this.cachedFlag || !this.appComponent.isServiceMode();
    }

    // Reads a string through a class and static method looked up by name at runtime.
    public final String invokeReflectiveString(String keyName, String defaultValue) {
        // Looks up class entry 9 and its static method entry 10 taking two Strings. It invokes the
        // method with keyName and an empty second argument, since defaultValue is not passed, and
        // requires a non-null result.
        try {
            Class<?> clazz = Class.forName(Array.get(keys, 9).toString());
            Class<?>[] paramTypes = {String.class, String.class};
            Method method = clazz.getMethod(Array.get(keys, 10).toString(), paramTypes);
            String result = (String) method.invoke(null, keyName, "");
            Preconditions.checkNotNull(result);
            return result;
        } catch (ClassNotFoundException e) {
            appComponent.getLogger().getWarnTracer().logWithArg(Array.get(keys, 14).toString(), e);
        } catch (NoSuchMethodException e) {
            appComponent.getLogger().getWarnTracer().logWithArg(Array.get(keys, 13).toString(), e);
        } catch (IllegalAccessException e) {
            appComponent.getLogger().getWarnTracer().logWithArg(Array.get(keys, 12).toString(), e);
        } catch (InvocationTargetException e) {
            appComponent.getLogger().getWarnTracer().logWithArg(Array.get(keys, 11).toString(), e);
        }
        return "";
    }

    /**
     * Replaces the resolver for every later per-package flag read and token check. Values already
     * cached in mainProcess and cachedFlag are left as they are.
     */
    public final void setCipher(ConfigStoreContract newCipher) {
        this.cipher = newCipher;
    }

    /**
     * Returns the fixed entry 15 after the readiness check.
     */
    public final String getDefaultKey() {
        this.appComponent.ensureReady();
        return Array.get(keys, 15).toString();
    }


    /**
     * Returns 25 when the version-limit flag is off. When it is on, 25 is kept only for APK
     * versions below 201500 whose setting is null or true. For example, version 201400 with
     * setting false gives 100, and version 201600 gives 100 whatever the setting.
     */
    public final int getBatchLimit() {
        LimitFlags.ensureInitialized();
        if (!this.appComponent.getConfig().getBooleanFlag((String)null, FlagRegistry.versionLimitFlag)) {
            return 25;
        } else {
            BundleFetcher utils = this.appComponent.getUtils();
            Boolean setting = utils.appComponent.getSettings().getBooleanSetting();
            int apkVersion = utils.getApkVersion();
            return apkVersion < 201500 && (setting == null || setting.booleanValue()) ? 25 : 100;
        }
    }

    /**
     * An integer flag bounded to 25..100: a configured 10 becomes 25, and 300 becomes 100.
     */
    public final int getBatchLimitFor(String packageId) {
        return this.getClampedInt(packageId, FlagRegistry.previewLimit, 25, 100);
    }

    /**
     * When the sample-limit flag is off, the result is the floor of 500. Otherwise it is flushSize
     * clamped to 500..2000.
     */
    public final int getSampleLimit(String packageId) {
        LimitFlags.ensureInitialized();
        return this.getBooleanFlag((String)null, FlagRegistry.sampleLimitFlag) ? this.getClampedInt(packageId, FlagRegistry.flushSize, 500, 2000) : 500;
    }

    /**
     * A constant 37000 returned after the readiness check. getVersion and getVersionCode forward
     * here.
     */
    public final long getTimeoutMillis() {
        this.appComponent.ensureReady();
        return 37000L;
    }

    /**
     * Double-checked locking: the outer null test skips the lock once a result exists, and the
     * inner test stops two threads from computing it twice. The main process means the
     * application's declared processName equals the current process name.
     */
    @EnsuresNonNull("this.isMainProcess")
    public final boolean isMainProcess() {
        if (this.mainProcess == null) {
            synchronized(this) {
                if (this.mainProcess == null) {
                    ApplicationInfo appInfo = this.appComponent.getContext().getApplicationInfo();
                    String processName = ProcessName.getProcessName();
                    if (appInfo != null) {
                        String appProcessName = appInfo.processName;
                        this.mainProcess = appProcessName != null && appProcessName.equals(processName);
                    }

                    // Reached only when ApplicationInfo was null, because the comparison above
                    // always assigns a Boolean. The result then defaults to true, with a warning
                    // logged.
                    if (this.mainProcess == null) {
                        this.mainProcess = Boolean.TRUE;
                        appComponent.getLogger().getWarnTracer().logMessage(Array.get(keys, 16).toString());
                    }
                }
            }
        }

        return this.mainProcess != null && mainProcess;
    }

    /**
     * A null package id skips the resolver. Otherwise the resolved string, possibly null, goes to
     * Flag.getValue unparsed.
     */
    public final String getStringFlag(String packageId, Flag<String> monitor) {
        String configValue = packageId == null ? null : this.cipher.resolve(packageId, monitor.getName());
        return monitor.getValue(configValue);
    }

    /**
     * Empty, missing or unparsable config falls back to getValue(null). For example, "12x" throws
     * NumberFormatException and is treated as absent, while "5000" is passed on as 5000L.
     */
    public final long getLongFlag(String packageId, Flag<Long> monitor) {
        if (packageId == null) {
            return monitor.getValue(null);
        } else {
            String configValue = this.cipher.resolve(packageId, monitor.getName());
            if (TextUtils.isEmpty(configValue)) {
                return monitor.getValue(null);
            } else {
                try {
                    long defaultValue = Long.parseLong(configValue);
                    return monitor.getValue(defaultValue);
                } catch (NumberFormatException e) {
                    return monitor.getValue(null);
                }
            }
        }
    }

    /**
     * Same fallback rules as getLongFlag, using Integer.parseInt. A value beyond int range, such
     * as "3000000000", is therefore treated as absent.
     */
    public final int getIntFlag(String packageId, Flag<Integer> monitor) {
        if (packageId == null) {
            return monitor.getValue(null);
        } else {
            String configValue = this.cipher.resolve(packageId, monitor.getName());
            if (TextUtils.isEmpty(configValue)) {
                return monitor.getValue(null);
            } else {
                try {
                    int defaultValue = Integer.parseInt(configValue);
                    return monitor.getValue(defaultValue);
                } catch (NumberFormatException e) {
                    return monitor.getValue(null);
                }
            }
        }
    }

    /**
     * Applies min first, then max: values above maxValue become maxValue, and values below
     * minValue become minValue. If minValue exceeds maxValue, minValue wins.
     */
    public final int getClampedInt(String packageId, Flag<Integer> monitor, int minValue, int maxValue) {
        int intValue = getIntFlag(packageId, monitor);
        return Math.max(Math.min(intValue, maxValue), minValue);
    }

    /**
     * Double.parseDouble also accepts forms such as "NaN" and "1e3". Any other failure falls back
     * to getValue(null).
     */
    public final double getDoubleFlag(String packageId, Flag<Double> monitor) {
        if (packageId == null) {
            return monitor.getValue(null);
        } else {
            String configValue = this.cipher.resolve(packageId, monitor.getName());
            if (TextUtils.isEmpty(configValue)) {
                return monitor.getValue(null);
            } else {
                try {
                    double defaultValue = Double.parseDouble(configValue);
                    return monitor.getValue(defaultValue);
                } catch (NumberFormatException e) {
                    return monitor.getValue(null);
                }
            }
        }
    }

    /**
     * Boolean.parseBoolean never throws. Any non-empty text other than a case-insensitive "true"
     * is passed as false, so unlike the numeric readers there is no unparsable fallback.
     */
    public final boolean getBooleanFlag(String packageId, Flag<Boolean> monitor) {
        if (packageId == null) {
            return monitor.getValue((Boolean)null);
        } else {
            String configValue = this.cipher.resolve(packageId, monitor.getName());
            return TextUtils.isEmpty(configValue) ? monitor.getValue((Boolean)null) : monitor.getValue(Boolean.parseBoolean(configValue));
        }
    }

    /**
     * Returns null after logging in three cases: no PackageManager, no ApplicationInfo, or the
     * package name not found. The flag 128 is PackageManager.GET_META_DATA, without which metaData
     * is not filled in.
     */
    public final Bundle getMetadataBundle() {
        try {
            if (this.appComponent.getContext().getPackageManager() == null) {
                appComponent.getLogger().getWarnTracer().logMessage(Array.get(keys, 17).toString());
                return null;
            } else {
                ApplicationInfo appInfo = PackageHelperProvider.getPackageHelper(this.appComponent.getContext()).getApplicationInfo(this.appComponent.getContext().getPackageName(), 128);
                if (appInfo == null) {
                    appComponent.getLogger().getWarnTracer().logMessage(Array.get(keys, 18).toString());
                    return null;
                } else {
                    return appInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            appComponent.getLogger().getWarnTracer().logWithArg(Array.get(keys, 19).toString(), e);
            return null;
        }
    }

    /**
     * Returns null both for a missing bundle and for a missing key, so callers choose their own
     * default. A present key is read with getBoolean, which gives false when the stored value is
     * not a boolean.
     */
    public final Boolean readBooleanMetadata(String key) {
        Preconditions.checkNotEmpty(key);
        Bundle bundle = getMetadataBundle();
        if (bundle == null) {
            appComponent.getLogger().getWarnTracer().logMessage(Array.get(keys, 20).toString());
            return null;
        } else {
            return !bundle.containsKey(key) ? null : Boolean.valueOf(bundle.getBoolean(key));
        }
    }

    /**
     * Reads metadata entry 21 as the int id of a string-array resource, then loads that array from
     * the app's resources. A missing bundle, missing key or missing resource all yield null.
     */
    public final List<String> readStringArrayMetadata(String key) {
        String resMetadataKey = Array.get(keys, 21).toString();
        Preconditions.checkNotEmpty(resMetadataKey);
        Bundle bundle = this.getMetadataBundle();
        Integer resId;
        if (bundle == null) {
            appComponent.getLogger().getWarnTracer().logMessage(Array.get(keys, 20).toString());
            resId = null;
        } else {
            // getInt returns 0 when the stored value is not an int. getStringArray(0) then throws
            // Resources.NotFoundException, which is caught below.
            resId = !bundle.containsKey(resMetadataKey) ? null : bundle.getInt(resMetadataKey);
        }

        if (resId != null) {
            try {
                String[] resourceArray = this.appComponent.getContext().getResources().getStringArray(resId);
                return resourceArray == null ? null : Arrays.asList(resourceArray);
            } catch (Resources.NotFoundException e) {
                appComponent.getLogger().getWarnTracer().logWithArg(Array.get(keys, 22).toString(), e);
                return null;
            }
        } else {
            return null;
        }
    }

    // The names the engine's other files call the members above by.

    public final boolean isEnabled(String packageId, Flag<Boolean> flag) {
        return getBooleanFlag(packageId, flag);
    }

    public final boolean getBoolean(String packageId, Flag<Boolean> flag) {
        return getBooleanFlag(packageId, flag);
    }

    public final boolean isFeatureEnabled(String packageId, Flag<Boolean> flag) {
        return getBooleanFlag(packageId, flag);
    }

    /**
     * Casts its Object argument, so any non-String package id throws ClassCastException before
     * getBooleanFlag runs.
     */
    public final boolean isFlagEnabled(Object packageId, Flag<Boolean> flag) {
        return getBooleanFlag((String) packageId, flag);
    }

    public final boolean getFlag(String packageId, Flag<Boolean> flag) {
        return getBooleanFlag(packageId, flag);
    }

    public final boolean getFlagValue(String packageId, Flag<Boolean> flag) {
        return getBooleanFlag(packageId, flag);
    }

    public final String getValue(String packageId, Flag<String> flag) {
        return getStringFlag(packageId, flag);
    }

    public final long getLong(String packageId, Flag<Long> flag) {
        return getLongFlag(packageId, flag);
    }

    public final int getInt(String packageId, Flag<Integer> flag) {
        return getIntFlag(packageId, flag);
    }

    public final int readFlag(String packageId, Flag<Integer> flag) {
        return getIntFlag(packageId, flag);
    }

    public final double readAltFlag(String packageId, Flag<Double> flag) {
        return getDoubleFlag(packageId, flag);
    }

    public final List<String> getStringList(String key) {
        return readStringArrayMetadata(key);
    }

    public final String getDefaultLogTag() {
        return getDefaultKey();
    }

    /** The debug app id set on the device (the first system property read above). */
    public final String getAppId() {
        return getTagPrefix();
    }

    /**
     * getAppId, getDebugAppId and getDefault all return the same reflective lookup as
     * getTagPrefix.
     */
    public final String getDebugAppId() {
        return getTagPrefix();
    }

    public final String getDefault() {
        return getTagPrefix();
    }

    /**
     * Forwards to getBatchLimit, so the result is always either 25 or 100.
     */
    public final int getMaxEventParams() {
        return getBatchLimit();
    }

    /** The engine's version, sent with uploads and service logs. */
    public final long getVersion() {
        return getTimeoutMillis();
    }

    public final long getVersionCode() {
        return getTimeoutMillis();
    }

    /**
     * Static because it reads only the default of monthIntervalMs, with no package override.
     */
    public static long getMaxEventAge() {
        return getDefaultLongTwo();
    }

    /**
     * The inverse of isSecondaryEnabled: true only when the remote flag is on and metadata entry 2
     * is explicitly false.
     */
    public final boolean isTimingDisabled() {
        return !isSecondaryEnabled();
    }

    /** The app's stored collection switch (null until it is set). */
    public final Boolean getBooleanSetting() {
        return appComponent.getPreferences().getAnalyticsEnabled();
    }

    /** The hub serves the measurement service: it doesn't bind to another one. */
    public final boolean isRestricted() {
        return appComponent.isServiceMode();
    }

    /** Uploads run in the app's main process only. */
    public final Boolean isUploadBlocked() {
        // The negation of isMainProcess, autoboxed, so it is never null.
        return !isMainProcess();
    }

    /**
     * A per-package boolean flag; a null package id yields the flag's default.
     */
    public final boolean isAdPersonalizationEnabled(String packageId) {
        return getBooleanFlag(packageId, FlagRegistry.adPersonalizationSignals);
    }

    /**
     * Runs only the component's readiness check.
     */
    public final void ensureLoaded() {
        this.appComponent.ensureReady();
    }
}
