/*
 * Wraps several Android SharedPreferences files behind typed getters and setters for app settings,
 * tokens, locale and session data. A static table of 31 strings, filled once by StringDecoder when
 * the class loads, supplies each named file and most keys by index. The constructor opens the
 * default preferences and one named file per field, and creates long-lived editors for the locale,
 * main and stats files. Setters put through those editors and call apply() at once, while getters
 * read the matching file with a default from DefaultConfig or a literal. Many accessors swallow
 * exceptions, so a failed read returns a fallback and a failed write stores nothing.
 */
package app.prefs.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.R;
import app.config.DefaultConfig;
import app.strings.StringDecoder;

/**
 * Each editor is a single shared object, so values put by one method stay pending until an apply()
 * or commit() runs; every setter here applies straight after its own puts.
 */
public class SettingsStore {

    public Context appContext;
    public SharedPreferences defaultPrefs;
    public SharedPreferences configPrefs;
    public SharedPreferences userPrefs;
    public SharedPreferences localePrefs;
    public SharedPreferences.Editor localeEditor;
    public SharedPreferences.Editor mainEditor;
    public SharedPreferences mainPrefs;
    public SharedPreferences.Editor statsEditor;
    public SharedPreferences statsPrefs;
    public SharedPreferences dataPrefs;
    public SharedPreferences backupPrefs;
    public SharedPreferences countPrefs;
    public SharedPreferences slotPrefs;
    public SharedPreferences tokenPrefs;
    /**
     * Indices 0 to 9 name the files opened in the constructor, and 10 to 30 are keys, except 13,
     * which is a value compared against. Indices 0, 1, 2 and 3 also serve as keys. Array.get with
     * an index of 31 or more throws ArrayIndexOutOfBoundsException.
     */
    private static String[] keyTable;

    // Preference file names and keys are stored encoded and decoded once on class load.
    static {
        String[] encoded = {
                "ScKit-cf87162c87fb56d991f337ef0a8ec8241c0b5dff17f7cb0a71e6f61be20c37d3",
                "ScKit-6e43b450f4f02f68842342282d92610f8c897730a3e8df1ca1f5c3eaabfda5fc",
                "ScKit-07e90ec9339f528bf55b48e67d6669976ae03c60a1a5d555a8cebd1f2b551b0a",
                "ScKit-8887e019be9911f29864fa17986e6805",
                "ScKit-985b92a08dec28baf363ddbbaa4f1d70",
                "ScKit-aefd41a071e91d02cf43c580355a500c458e0e103a510f90a2f3158fc13dc737",
                "ScKit-c1166398ffcffe1f4a95cb23f0a284f2a521f8fd3f3506cf24ccf0d1f5c80942",
                "ScKit-5f113804444c0efa05a10b03a09099938c1cd1b246c702e73e0fa8f9c9aa9e89",
                "ScKit-626d377a7b76261570b522b0f7cdf9c7",
                "ScKit-c2accda6a9e89cfc3fff20c83a5d7066",
                "ScKit-a0519100b516d713edeb361fb489a0937cf41b734b71cc317c3a369c286f74df",
                "ScKit-95fc8fac18fe759cf3bdbbed6067d3c3fbdfc40775787694a603d05ecb5d372e",
                "ScKit-b4836a5bd670ab2586f2316b8ade772b",
                "ScKit-33e6e02e8b506232d56903126bdfd787",
                "ScKit-c131da172acc6517e20c4ffaf92bb881",
                "ScKit-889c58f312ade7612d3bcabec5e9eed0",
                "ScKit-d7e8e2130d6f0bd72052d325a8f919387cf41b734b71cc317c3a369c286f74df",
                "ScKit-7d910cef4c9a206437792f828b0a96ee7cf41b734b71cc317c3a369c286f74df",
                "ScKit-b804a25daab7493306aa45d997fe99d7",
                "ScKit-297dbfb2aa8c79eb33398b537afbb290cd643d6b08b0f28a01f2d7c92ec8de4b",
                "ScKit-1b3999779387962a96b0f32b93df7a2f0c3bdea4dd041e1af51fc3e1eabc64cf",
                "ScKit-0c074a2c662a9234679a1f538e1c64da82074cdc0dc486979032472730345630",
                "ScKit-2b33962ae6b23b4275cfa0860a26e5c1eb23857af36a30c842cc3f8574b4044d",
                "ScKit-6115392e44b4d2c460b05d3770ba448458bcc12c23fbea8f8c9e2dd5c263118e",
                "ScKit-2b33962ae6b23b4275cfa0860a26e5c177ce12123bcdcb7632aa3ad399f46373",
                "ScKit-ab99371338131859f0dbdc6ea7237090",
                "ScKit-b0c5062607b45c655d6fa1cab9ac8951cc86f9cd31376581b18d48a7cdcf1294",
                "ScKit-c6edf595a406525d59bbe916902fb3818ff48948469ae7d5327b2caa2cb4d53c",
                "ScKit-d431164f1f566e5407e912bd09f88a15ba1949201cbe8092243ce6df611571db",
                "ScKit-5f113804444c0efa05a10b03a090999390304d330ed8d7302f7b169a145102e2",
                "ScKit-a5023c043ee8d34fda31b765bb7a04430f9e54a683056d074c759675260dbc88"
        };
        // The loop is bounded by decoded.length, so encoded must hold at least 31 entries; a
        // shorter array makes encoded[index] throw during class initialisation, and the class then
        // fails to load.
        String[] decoded = new String[31];
        for (int index = 0; index < decoded.length; index++) {
            decoded[index] = StringDecoder.decode(encoded[index]);
        }
        // Assigned only after every entry is filled, so no accessor can see a half-filled table.
        keyTable = decoded;
    }

    public SettingsStore(Context context) {
        // The application context outlives any Activity, so the store does not keep a short-lived
        // context alive.
        appContext = context.getApplicationContext();
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        configPrefs = appContext.getSharedPreferences(
                java.lang.reflect.Array.get(keyTable, 0).toString(),
                Context.MODE_PRIVATE);
        userPrefs = appContext.getSharedPreferences(
                java.lang.reflect.Array.get(keyTable, 1).toString(),
                Context.MODE_PRIVATE);
        localePrefs = appContext.getSharedPreferences(
                java.lang.reflect.Array.get(keyTable, 2).toString(),
                Context.MODE_PRIVATE);
        // Created once here and reused by every setLocale call.
        localeEditor = localePrefs.edit();
        mainPrefs = appContext.getSharedPreferences(
                java.lang.reflect.Array.get(keyTable, 3).toString(),
                Context.MODE_PRIVATE);
        // Shared by every main-file setter, including the token, flags, counts, theme and font
        // size.
        mainEditor = mainPrefs.edit();
        statsPrefs = appContext.getSharedPreferences(
                java.lang.reflect.Array.get(keyTable, 4).toString(),
                Context.MODE_PRIVATE);
        statsEditor = statsPrefs.edit();
        dataPrefs = appContext.getSharedPreferences(
                java.lang.reflect.Array.get(keyTable, 5).toString(),
                Context.MODE_PRIVATE);
        backupPrefs = appContext.getSharedPreferences(
                java.lang.reflect.Array.get(keyTable, 6).toString(),
                Context.MODE_PRIVATE);
        // getSharedPreferences returns the same cached instance for a given name within the
        // process, so mainPrefs is still the object that mainEditor was created from.
        mainPrefs = appContext.getSharedPreferences(
                java.lang.reflect.Array.get(keyTable, 3).toString(),
                Context.MODE_PRIVATE);
        countPrefs = appContext.getSharedPreferences(
                java.lang.reflect.Array.get(keyTable, 7).toString(),
                Context.MODE_PRIVATE);
        slotPrefs = appContext.getSharedPreferences(
                java.lang.reflect.Array.get(keyTable, 8).toString(),
                Context.MODE_PRIVATE);
        tokenPrefs = appContext.getSharedPreferences(
                java.lang.reflect.Array.get(keyTable, 9).toString(),
                Context.MODE_PRIVATE);
    }

    /**
     * Any exception here, such as a null editor, is dropped, so the caller is never told that the
     * token was not stored.
     */
    public void setAuthToken(String token) {
        try {
            mainEditor.putString(java.lang.reflect.Array.get(keyTable, 10).toString(), token);
            mainEditor.apply();
        } catch (Exception e) {
        }
    }

    /**
     * Returns "" when no token has been stored, and null only when the read throws, for example a
     * ClassCastException when the key holds a non-String value; callers must handle both.
     */
    public String getAuthToken() {
        try {
            return mainPrefs.getString(
                    java.lang.reflect.Array.get(keyTable, 10).toString(), "");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With no try block, a non-boolean value under this key throws ClassCastException to the
     * caller; an unset key yields DefaultConfig.defaultAutoSync.
     */
    public boolean isAutoSyncEnabled() {
        return mainPrefs.getBoolean(
                java.lang.reflect.Array.get(keyTable, 11).toString(),
                DefaultConfig.defaultAutoSync);
    }

    // Writes the value through the shared editor with apply().
    public void setAutoSyncFlag(boolean enabled) {
        try {
            if (mainEditor != null) {
                mainEditor.putBoolean(
                        java.lang.reflect.Array.get(keyTable, 11).toString(), enabled);
                mainEditor.apply();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads a separate file, tokenPrefs, not mainPrefs, where getAuthToken looks.
     */
    public String getServerToken() {
        return tokenPrefs.getString(
                java.lang.reflect.Array.get(keyTable, 12).toString(),
                DefaultConfig.defaultServerToken);
    }

    /**
     * The file name and the key are both keyTable[2]; when nothing is stored,
     * DefaultConfig.defaultLocale is compared with R.string.lang_default.
     */
    public boolean isLocaleDefault() {
        return localePrefs.getString(
                java.lang.reflect.Array.get(keyTable, 2).toString(),
                DefaultConfig.defaultLocale)
                .equals(appContext.getResources().getString(R.string.lang_default));
    }

    public boolean isOption1Enabled() {
        // The key text comes from a string resource rather than keyTable, and an unset key reads
        // as false; the same pattern holds for every isOptionNEnabled method.
        return defaultPrefs.getBoolean(appContext.getString(R.string.PrefKey1), false);
    }

    public boolean isOption2Enabled() {
        return defaultPrefs.getBoolean(appContext.getString(R.string.PrefKey2), false);
    }

    /**
     * Both the file and the key are keyTable[0]; an unset key reads as "" before being compared
     * with keyTable[13].
     */
    public boolean isDefaultConfig() {
        return configPrefs.getString(java.lang.reflect.Array.get(keyTable, 0).toString(), "")
                .equals(java.lang.reflect.Array.get(keyTable, 13).toString());
    }

    /**
     * The boxed Boolean is unboxed by putBoolean, so null throws NullPointerException, and this
     * method does not catch it.
     */
    public void setAutoStartEnabled(Boolean enabled) {
        if (mainEditor != null) {
            mainEditor.putBoolean(java.lang.reflect.Array.get(keyTable, 14).toString(), enabled);
            mainEditor.apply();
        }
    }

    public Boolean isAutoStartEnabled() {
        // The default is true, so an install that has never called the setter reports auto-start
        // as enabled.
        return mainPrefs.getBoolean(java.lang.reflect.Array.get(keyTable, 14).toString(), true);
    }

    public void setNotificationsEnabled(Boolean enabled) {
        if (mainEditor != null) {
            mainEditor.putBoolean(java.lang.reflect.Array.get(keyTable, 15).toString(), enabled);
            mainEditor.apply();
        }
    }

    public Boolean isNotificationsEnabled() {
        return mainPrefs.getBoolean(java.lang.reflect.Array.get(keyTable, 15).toString(), true);
    }

    /**
     * Like setAutoSyncFlag, this writes the value with apply() on mainEditor.
     */
    public void setVibrateEnabled(boolean enabled) {
        try {
            if (mainEditor != null) {
                mainEditor.putBoolean(java.lang.reflect.Array.get(keyTable, 16).toString(), enabled);
                mainEditor.apply();
            }
        } catch (Exception e) {
        }
    }

    public boolean isVibrateEnabled() {
        return mainPrefs.getBoolean(
                java.lang.reflect.Array.get(keyTable, 16).toString(),
                DefaultConfig.defaultVibrate);
    }

    public void setRegionCode(String code) {
        if (mainEditor != null) {
            mainEditor.putString(java.lang.reflect.Array.get(keyTable, 17).toString(), code);
            mainEditor.apply();
        }
    }

    public String getRegionCode() {
        return mainPrefs.getString(
                java.lang.reflect.Array.get(keyTable, 17).toString(),
                DefaultConfig.defaultRegionCode);
    }

    public void setDarkModeEnabled(Boolean enabled) {
        if (mainEditor != null) {
            mainEditor.putBoolean(java.lang.reflect.Array.get(keyTable, 18).toString(), enabled);
            mainEditor.apply();
        }
    }

    public Boolean isDarkModeEnabled() {
        // Defaults to true when unset, like auto-start and notifications.
        return mainPrefs.getBoolean(java.lang.reflect.Array.get(keyTable, 18).toString(), true);
    }

    public void setCompactLayout(Boolean enabled) {
        if (mainEditor != null) {
            // keyTable[3] is both the file name of mainPrefs and the key written inside it.
            mainEditor.putBoolean(java.lang.reflect.Array.get(keyTable, 3).toString(), enabled);
            mainEditor.apply();
        }
    }

    public Boolean isCompactLayout() {
        return mainPrefs.getBoolean(java.lang.reflect.Array.get(keyTable, 3).toString(), true);
    }

    /**
     * The value is persisted with apply() on mainEditor.
     */
    public void setLegacyModeEnabled(boolean enabled) {
        try {
            if (mainEditor != null) {
                mainEditor.putBoolean(java.lang.reflect.Array.get(keyTable, 19).toString(), enabled);
                mainEditor.apply();
            }
        } catch (Exception e) {
        }
    }

    public int getRetryCount() {
        // Read from countPrefs, while getMaxRetries reads slotPrefs, so the two values live in
        // different files.
        return countPrefs.getInt(
                java.lang.reflect.Array.get(keyTable, 29).toString(),
                DefaultConfig.defaultRetryCount);
    }

    public int getMaxRetries() {
        return slotPrefs.getInt(
                java.lang.reflect.Array.get(keyTable, 30).toString(),
                DefaultConfig.defaultMaxRetries);
    }

    public boolean isLegacyModeEnabled() {
        return mainPrefs.getBoolean(
                java.lang.reflect.Array.get(keyTable, 19).toString(),
                DefaultConfig.defaultLegacyMode);
    }

    public void saveSessionRecord(String id, String name, int length) {
        try {
            // All three puts go into one apply(), so the id, name and length reach memory together
            // rather than one at a time.
            statsEditor.putString(java.lang.reflect.Array.get(keyTable, 20).toString(), id);
            statsEditor.putString(java.lang.reflect.Array.get(keyTable, 21).toString(), name);
            statsEditor.putInt(java.lang.reflect.Array.get(keyTable, 22).toString(), length);
            statsEditor.apply();
        } catch (Exception e) {
        }
    }

    public void recordLastUpdateTime() {
        try {
            // Stored as decimal epoch milliseconds in a String; for example, 1234567890123 is
            // stored as "1234567890123", and getLastUpdateTime returns that text unparsed.
            statsEditor.putString(java.lang.reflect.Array.get(keyTable, 23).toString(),
                    String.valueOf(System.currentTimeMillis()));
            statsEditor.apply();
        } catch (Exception e) {
        }
    }

    /**
     * Returns "" when no time has been recorded or the read fails, so callers must check for that
     * before parsing.
     */
    public String getLastUpdateTime() {
        String result = "";
        try {
            result = statsPrefs.getString(
                    java.lang.reflect.Array.get(keyTable, 23).toString(), "");
        } catch (Exception ignored) {
        }
        return result;
    }

    public String getSessionId() {
        String result = "";
        try {
            result = statsPrefs.getString(
                    java.lang.reflect.Array.get(keyTable, 20).toString(), "");
        } catch (Exception ignored) {
        }
        return result;
    }

    public int getSessionLength() {
        // Falls back to 0 both when no length is stored and when the read throws.
        int result = 0;
        try {
            result = statsPrefs.getInt(
                    java.lang.reflect.Array.get(keyTable, 22).toString(), 0);
        } catch (Exception ignored) {
        }
        return result;
    }

    public void setAdsDisabled(Boolean disabled) {
        try {
            // A null Boolean throws NullPointerException during unboxing, which is caught, so
            // nothing is written.
            statsEditor.putBoolean(java.lang.reflect.Array.get(keyTable, 24).toString(), disabled);
            statsEditor.apply();
        } catch (Exception e) {
        }
    }

    public Boolean isAdsDisabled() {
        try {
            // Returns false both when unset and when the read throws, so the two cases look the
            // same to callers.
            return statsPrefs.getBoolean(
                    java.lang.reflect.Array.get(keyTable, 24).toString(), false);
        } catch (Exception e) {
            return false;
        }
    }

    public String getSessionName() {
        String result = "";
        try {
            result = statsPrefs.getString(
                    java.lang.reflect.Array.get(keyTable, 21).toString(), "");
        } catch (Exception ignored) {
        }
        return result;
    }

    public void setLaunchCount(int count) {
        try {
            // Any int is accepted, including negatives; no range is enforced.
            mainEditor.putInt(java.lang.reflect.Array.get(keyTable, 25).toString(), count);
            mainEditor.apply();
        } catch (Exception e) {
        }
    }

    public int getLaunchCount() {
        try {
            return mainPrefs.getInt(
                    java.lang.reflect.Array.get(keyTable, 25).toString(),
                    DefaultConfig.defaultLaunchCount);
        } catch (Exception e) {
            // A non-int value under this key throws ClassCastException and lands here, returning
            // the same default as an unset key.
            return DefaultConfig.defaultLaunchCount;
        }
    }

    public boolean isOption3Enabled() {
        return defaultPrefs.getBoolean(appContext.getString(R.string.PrefKey3), false);
    }

    public boolean isOption4Enabled() {
        return defaultPrefs.getBoolean(appContext.getString(R.string.PrefKey4), false);
    }

    public boolean isOption5Enabled() {
        return defaultPrefs.getBoolean(appContext.getString(R.string.PrefKey5), false);
    }

    public boolean isOption6Enabled() {
        return defaultPrefs.getBoolean(appContext.getString(R.string.PrefKey6), false);
    }

    public boolean isOption7Enabled() {
        return defaultPrefs.getBoolean(appContext.getString(R.string.PrefKey7), false);
    }

    public void setTrialActive(Boolean active) {
        try {
            // Stored in the stats file, so clearSessionRecords also erases it.
            statsEditor.putBoolean(java.lang.reflect.Array.get(keyTable, 26).toString(), active);
            statsEditor.apply();
        } catch (Exception e) {
        }
    }

    public Boolean isTrialActive() {
        try {
            return statsPrefs.getBoolean(java.lang.reflect.Array.get(keyTable, 26).toString(), false);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isOption8Enabled() {
        return defaultPrefs.getBoolean(appContext.getString(R.string.PrefKey8), false);
    }

    public void clearSessionRecords() {
        try {
            // clear() removes every entry in the stats file, not only the session fields: the last
            // update time, the ads flag and the trial flag go too. commit() writes on the calling
            // thread, unlike apply() elsewhere.
            statsEditor.clear().commit();
        } catch (Exception e) {
        }
    }

    public String getUserName() {
        // The file and the key are both keyTable[1]; returns "" when unset.
        return userPrefs.getString(java.lang.reflect.Array.get(keyTable, 1).toString(), "");
    }

    public void setLocale(String locale) {
        // Writes to the file named keyTable[2] under the same string as key, which is what
        // getLocaleIndex and isLocaleDefault read.
        localeEditor.putString(java.lang.reflect.Array.get(keyTable, 2).toString(), locale);
        localeEditor.apply();
    }

    public int getLocaleIndex() {
        String locale = localePrefs.getString(
                java.lang.reflect.Array.get(keyTable, 2).toString(),
                DefaultConfig.defaultLocale);
        // The checks run in order: a stored value equal to R.string.lang_english gives 3;
        // R.string.lang_default, R.string.lang_simplified and any other value, including the
        // DefaultConfig fallback, give 2.
        if (locale.equals(appContext.getResources().getString(R.string.lang_english))) {
            return 3;
        }
        if (locale.equals(appContext.getResources().getString(R.string.lang_default))) {
            return 2;
        }
        if (locale.equals(appContext.getResources().getString(R.string.lang_simplified))) {
            return 2;
        }
        return 2;
    }

    public void setThemeIndex(int index) {
        try {
            // No range check is done against the available themes, so any int is stored as given.
            mainEditor.putInt(java.lang.reflect.Array.get(keyTable, 27).toString(), index);
            mainEditor.apply();
        } catch (Exception e) {
        }
    }

    public int getThemeIndex() {
        return mainPrefs.getInt(
                java.lang.reflect.Array.get(keyTable, 27).toString(),
                DefaultConfig.defaultThemeIndex);
    }

    public void setFontSize(int size) {
        // Skips the write when mainEditor is null; no exception handling, unlike setThemeIndex.
        if (mainEditor != null) {
            mainEditor.putInt(java.lang.reflect.Array.get(keyTable, 28).toString(), size);
            mainEditor.apply();
        }
    }

    public int getFontSize() {
        // Returns DefaultConfig.defaultFontSize when unset; a non-int value stored under this key
        // throws ClassCastException to the caller.
        return mainPrefs.getInt(
                java.lang.reflect.Array.get(keyTable, 28).toString(),
                DefaultConfig.defaultFontSize);
    }
}
