/*
 * Caches per-app event configuration that is stored as a serialized blob in a database table, and
 * answers lookups for string values, boolean flags and integer flags. Every read goes through
 * loadConfig, which fills all the per-app maps from the database the first time an app is seen.
 * cacheConfigValues turns the config's items into the boolean and integer maps. storeConfig parses
 * a new blob and refreshes those maps. It then hands the items to the store database and writes
 * back a copy of the blob with its items removed. All six maps are keyed by app id and must be
 * updated together.
 */
package app.analytics.internal;

import androidx.collection.ArrayMap;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import ads.internal.InvalidProtocolException;
import ads.internal.ConfigBuilder;
import ads.internal.EventConfig;
import ads.internal.FlagLoader;
import ads.internal.ItemsBuilder;
import ads.internal.KeyValueMessage;
import app.service.connection.Preconditions;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Map;

import app.strings.StringDecoder;

public final class ConfigStore extends OneShotTask implements ConfigStoreContract {

    /**
     * Decoded text used as log messages, table and column names, selection clauses and special
     * keys; methods read it by index, and index 10 is the expected value for both flag checks.
     */
    private static String[] lookupKeys;

    /**
     * Key/value pairs from each app's config, as built by toValueMap; holds a null entry for an
     * app with no stored blob.
     */
    public final Map<String, Map<String, String>> valuesByApp = new ArrayMap<>();
    /**
     * Per app, maps each item name to whether that item has a signature; the name is the original
     * or the mapped one, depending on a feature flag.
     */
    public final Map<String, Map<String, Boolean>> booleanFlags = new ArrayMap<>();
    /**
     * Per app, maps each item's final (possibly mapped) name to its isSafe value.
     */
    public final Map<String, Map<String, Boolean>> booleanOverrides = new ArrayMap<>();
    /**
     * Parsed config per app; a non-null entry is what lets loadConfig skip the database.
     */
    public final Map<String, EventConfig> configCache = new ArrayMap<>();
    /**
     * Version string passed to storeConfig; it is null when the config was loaded from the
     * database instead.
     */
    public final Map<String, String> versionByApp = new ArrayMap<>();
    /**
     * Per app, item versions that fell within 2 to 65535.
     */
    public final Map<String, Map<String, Integer>> integerFlags = new ArrayMap<>();

    // Decodes the protected string table; entries are read by index.
    static {
        String[] encoded = {"ScKit-dac786972f30cf9be2acdfae53352e422c0e9ec75cf29c0b70134d256b7eb065dd1b3585a2e7681adb1a7471be09155228dd7435e0a6743a86add108ce214066eb6040cfa44e7bd07e341f7d5387b982",
                "ScKit-3e3cea04e9f6891f7f5a1ce1d9ea1305", "ScKit-2a01e48c58d5cb708819395b14552239",
                "ScKit-29b925a111cd3e994e7b95423a40c4ba",
                "ScKit-472117146bac49f164dcbc5aa56a52d44143690165054d90ac935ad46d57bb2c5feabf2164fc0e83e8a40b017edf56fd",
                "ScKit-5c103d10b8c9fc113cb58410a83909a7bbae7706d7f6b38e92706eeaa4a3035376e7aa8e4150e32bee53f91aa2059678",
                "ScKit-2c07f2f7f155c44f03a7ac88367bcd2ce1fa1e2a2600f11e624459ff712a8460",
                "ScKit-a4d0268b608ea402ef96908204e29a1c", "ScKit-4196bae67b0d59c7da2e8f34cc178c50",
                "ScKit-1eadfa0470db6c05950968fb88269a32b281b155c82fa60888275d197897edf6bccb209cad90a84f69a7ff740d5ea29b",
                "ScKit-18db97672fa7614b7576ae0e7ecce6da",
                "ScKit-1eadfa0470db6c05950968fb88269a323d0dec67ba89950e30b96a2c409aa1c9e929ad85ff0168bd6215f9d120cd958a",
                "ScKit-c818fd602acdadcfee87ee479ab837a9",
                "ScKit-6bf7d9e9afaaa14b8bb8148f11f88df463c87c5eeae1932ad308449233ea757ac371014b3fb68058a179973f5cd9084c8e1676ac71e00e332464c6b142a4c760",
                "ScKit-50c1ce080e5627e64ceac3a89223f90ad56cfa1cc9f82ff6b44ebaae4c3bc0fb380956ce9a800552247f6922a813883b",
                "ScKit-258c0f7892e96dc9f3c52d8903d33d118123d89c1d548e9d2a538ebfc6a768508d1acda201206e701beb307158925279",
                "ScKit-1f5807b16c4a9a6724ab84638ca4c7f1832cef80694c523c5daf27bc3044afedaf64871b92de92748a1da7e806bb3599",
                "ScKit-be4be60280bcaff73eed94acc5cc290355dd03981f463832194c3922f66ec3c7ebbcb032043d8adf572b94c7e0bfb9d4",
                "ScKit-bdc61a2d32c001e6d51258025f090cf5ff9cf6ea71af413052d3b4fb615c574838dc85fd756a6aebabc21917ab2a3c85"};
        // The 19 slots are each filled exactly once, so the order of the assignments below has no
        // effect.
        String[] decoded = new String[19];
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[17] = StringDecoder.decode(encoded[17]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[18] = StringDecoder.decode(encoded[18]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        lookupKeys = decoded;
    }

    public ConfigStore(ServiceRunner runner) {
        super(runner);
    }

    /**
     * Builds a fresh map, so a null config gives an empty map; if a key repeats, the later pair
     * replaces the earlier one.
     */
    public static final Map<String, String> toValueMap(EventConfig config) {
        Map<String, String> map = new ArrayMap<>();
        if (config != null) {
            for (KeyValueMessage kv : config.getKeyValues()) {
                map.put(kv.getKey(), kv.getValue());
            }
        }
        return map;
    }

    @Override
    public final boolean performInitialize() {
        return false;
    }

    /**
     * Loads the app on demand, so the result is null when no blob exists for the app or the lookup
     * failed.
     */
    public final EventConfig getConfig(String appId) {
        checkInitialized();
        stop();
        Preconditions.checkNotEmpty(appId);
        loadConfig(appId);
        return this.configCache.get(appId);
    }

    /**
     * Does not load the app, so this returns null until storeConfig has run for the app.
     */
    public final String getVersion(String appId) {
        stop();
        return this.versionByApp.get(appId);
    }

    @Override
    public final String getConfigValue(String appId, String key) {
        stop();
        loadConfig(appId);
        Map<String, String> map = this.valuesByApp.get(appId);
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    /**
     * Stores a null entry rather than removing the key, leaving the app's entry in the map.
     */
    public final void resetVersion(String appId) {
        stop();
        this.versionByApp.put(appId, null);
    }

    /**
     * Drops only the parsed config; the next loadConfig then rereads the database and rebuilds the
     * other maps from it.
     */
    public final void removeConfig(String appId) {
        stop();
        this.configCache.remove(appId);
    }

    /**
     * An app with no config counts as disabled.
     */
    public final boolean isConfigEnabled(String appId) {
        stop();
        EventConfig config = getConfig(appId);
        if (config == null) {
            return false;
        }
        return config.isEnabled();
    }

    /**
     * Refreshes every cache from the new blob first, then persists the blob; it returns true even
     * when the database update fails or matches no row.
     */
    public final boolean storeConfig(String appId, byte[] blob, String version) {
        checkInitialized();
        stop();
        Preconditions.checkNotEmpty(appId);
        ItemsBuilder items = this.parseConfig(appId, blob).toBuilder();
        if (items == null) {
            return false;
        }
        this.cacheConfigValues(appId, items);
        this.configCache.put(appId, (EventConfig)items.build());
        this.versionByApp.put(appId, version);
        this.valuesByApp.put(appId, ConfigStore.toValueMap((EventConfig)items.build()));
        // The items themselves are handed to the store database as separate entries before they
        // are stripped from the blob.
        provider.getStoreDb().replaceEntries(appId, new ArrayList<>(items.getItemsList()));
        try {
            // Re-serializes the config without its items; if that throws, the original blob is
            // written instead.
            items.clearItems();
            blob = ((EventConfig)items.build()).toByteArray();
        }
        catch (RuntimeException exc) {
            this.appComponent.getLogger().getWarnLogger().logWithTwoArgs(Array.get(lookupKeys, 0).toString(), Logger2.wrapString(appId), exc);
        }
        DatabaseSession db = this.provider.getStoreDb();
        Preconditions.checkNotEmpty(appId);
        db.stop();
        db.checkInitialized();
        ContentValues values = new ContentValues();
        values.put(Array.get(lookupKeys, 1).toString(), blob);
        try {
            SQLiteDatabase delegate = db.getDatabase();
            String[] whereArgs = new String[]{appId};
            // The update touches only rows whose selection matches the app id; zero updated rows
            // means the app has no row, which is logged but not treated as a failure.
            long updatedRows = delegate.update(Array.get(lookupKeys, 2).toString(), values, Array.get(lookupKeys, 3).toString(), whereArgs);
            if (updatedRows == 0L) {
                db.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(lookupKeys, 4).toString(), Logger2.wrapString(appId));
            }
        }
        catch (SQLiteException exc) {
            db.appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(lookupKeys, 5).toString(), Logger2.wrapString(appId), exc);
        }
        // Replaces the copy cached above with the item-free config, so later getConfig calls see
        // no items while the flag maps still reflect them.
        this.configCache.put(appId, (EventConfig)items.build());
        return true;
    }

    /**
     * Resolution order: the two flag shortcuts can force true, then the per-item signature map is
     * used, and an unknown app or key gives false.
     */
    public final boolean getBoolean(String appId, String key) {
        Map<String, Boolean> map;
        Boolean value;
        stop();
        loadConfig(appId);
        // When the app's primary flag is set, any key accepted by startsWithReservedPrefix is true
        // regardless of the items.
        if (isPrimaryFlagSet(appId) && BundleFetcher.startsWithReservedPrefix(key)) {
            return true;
        }
        if (isSecondaryFlagSet(appId) && BundleFetcher.isPublicParamName(key)) {
            return true;
        }
        // A missing map for the app and a missing key both give false.
        map = this.booleanFlags.get(appId);
        if (map != null) {
            value = map.get(key);
            if (value == null) {
                return false;
            }
            return value.booleanValue();
        }
        return false;
    }

    /**
     * Three fixed keys always return true before the per-app map is consulted; any other key falls
     * back to false when absent.
     */
    public final boolean getBooleanOverride(String appId, String key) {
        Map<String, Boolean> map;
        Boolean value;
        stop();
        loadConfig(appId);
        if (Array.get(lookupKeys, 6).toString().equals(key)) {
            return true;
        }
        if (!Array.get(lookupKeys, 7).toString().equals(key)) {
            if (!Array.get(lookupKeys, 8).toString().equals(key)) {
                map = this.booleanOverrides.get(appId);
                if (map != null) {
                    value = map.get(key);
                    if (value == null) {
                        return false;
                    }
                    return value.booleanValue();
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Defaults to 1 for an unknown app or key, which also covers versions that cacheConfigValues
     * rejected as out of range.
     */
    public final int getIntegerFlag(String appId, String key) {
        Map<String, Integer> map;
        Integer value;
        stop();
        loadConfig(appId);
        map = this.integerFlags.get(appId);
        if (map != null) {
            value = map.get(key);
            if (value == null) {
                return 1;
            }
            return value.intValue();
        }
        return 1;
    }

    /**
     * True only when the config value under key 9 equals the string at index 10; a missing value
     * gives null, so the result is false.
     */
    public final boolean isPrimaryFlagSet(String appId) {
        String key = Array.get(lookupKeys, 9).toString();
        String configValue = this.getConfigValue(appId, key);
        String expected = Array.get(lookupKeys, 10).toString();
        return expected.equals(configValue);
    }

    public final boolean isSecondaryFlagSet(String appId) {
        String key = Array.get(lookupKeys, 11).toString();
        String configValue = this.getConfigValue(appId, key);
        String expected = Array.get(lookupKeys, 10).toString();
        return expected.equals(configValue);
    }

    /**
     * Precondition for every getter: after it runs, each of the six maps has an entry for the app,
     * even if that entry is null.
     */
    public final void loadConfig(String appId) {
        byte[] blob;
        Cursor cursor;
        checkInitialized();
        stop();
        Preconditions.checkNotEmpty(appId);
        // A null entry does not count as cached, so an app without a blob queries the database
        // again on every call.
        if (this.configCache.get(appId) != null) {
            return;
        }
        DatabaseSession db = this.provider.getStoreDb();
        Preconditions.checkNotEmpty(appId);
        db.stop();
        db.checkInitialized();
        cursor = null;
        try {
            SQLiteDatabase store = db.getDatabase();
            String[] columns = new String[]{Array.get(ConfigStore.lookupKeys, 1).toString()};
            String[] args = new String[]{appId};
            String table = Array.get(ConfigStore.lookupKeys, 2).toString();
            // Only the first row's blob is used; extra rows for the same app are logged as an
            // error but otherwise ignored.
            cursor = store.query(table, columns, Array.get(ConfigStore.lookupKeys, 12).toString(), args, null, null, null);
            if (cursor.moveToFirst()) {
                blob = cursor.getBlob(0);
                if (cursor.moveToNext()) {
                    db.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(ConfigStore.lookupKeys, 13).toString(), Logger2.wrapString(appId));
                }
            } else {
                blob = null;
            }
        }
        catch (SQLiteException e) {
            db.appComponent.getLogger().getErrorLogger().logWithTwoArgs(Array.get(ConfigStore.lookupKeys, 14).toString(), Logger2.wrapString(appId), e);
            blob = null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // On a missing row or a SQL error, every map gets a null entry, so the getters fall back
        // to their defaults (null, false or 1).
        if (blob == null) {
            this.valuesByApp.put(appId, null);
            this.booleanFlags.put(appId, null);
            this.booleanOverrides.put(appId, null);
            this.configCache.put(appId, null);
            this.versionByApp.put(appId, null);
            this.integerFlags.put(appId, null);
            return;
        }
        // parseConfig returns the default instance for unreadable data, so a corrupt blob still
        // yields empty flag maps rather than an exception.
        ItemsBuilder parsedConfig = this.parseConfig(appId, blob).toBuilder();
        this.cacheConfigValues(appId, parsedConfig);
        this.valuesByApp.put(appId, ConfigStore.toValueMap((EventConfig)parsedConfig.build()));
        this.configCache.put(appId, (EventConfig)parsedConfig.build());
        // Configs read from the database carry no version; only storeConfig records one.
        this.versionByApp.put(appId, null);
    }

    /**
     * Rebuilds the three flag maps from scratch for the app, replacing any older ones; null items
     * produce empty maps. Renamed items are written back into the builder, so the config built
     * afterwards carries the mapped names.
     */
    public final void cacheConfigValues(String appId, ItemsBuilder items) {
        Map<String, Boolean> boolMap = new ArrayMap<>();
        Map<String, Boolean> boolMap2 = new ArrayMap<>();
        Map<String, Integer> intMap = new ArrayMap<>();
        if (items != null) {
            int index = 0;
            while (index < items.getItemCount()) {
                ConfigBuilder entry = items.getItem(index).toBuilder();
                // Items without a name are logged and skipped, so they appear in none of the maps.
                if (TextUtils.isEmpty(entry.getName())) {
                    this.appComponent.getLogger().getWarnLogger().logMessage(Array.get(ConfigStore.lookupKeys, 15).toString());
                } else {
                    String originalName = entry.getName();
                    // If the name has a non-empty mapping, the item is renamed in place at the
                    // same index.
                    String mapped = ScKitStringTable.getMappedName(entry.getName());
                    if (!TextUtils.isEmpty(mapped)) {
                        entry.setName(mapped);
                        items.setItem(index, entry);
                    }
                    FlagLoader.load();
                    // With the feature off, the signature map is keyed by the mapped name too;
                    // with it on, it keeps the name the item arrived with.
                    if (!this.appComponent.getSettings().isFeatureEnabled(null, FlagRegistry.keepOriginalItemName)) {
                        originalName = entry.getName();
                    }
                    // If two items end up with the same name, the later one overwrites the earlier
                    // in each map.
                    boolMap.put(originalName, entry.hasSignature());
                    boolMap2.put(entry.getName(), entry.isSafe());
                    if (entry.hasVersion()) {
                        // Accepts only 2 through 65535 inclusive: a version of 1 or 70000 is
                        // logged and left out, so getIntegerFlag returns 1 for that name.
                        if (entry.getVersion() >= 2 && entry.getVersion() <= 65535) {
                            intMap.put(entry.getName(), Integer.valueOf(entry.getVersion()));
                        } else {
                            this.appComponent.getLogger().getWarnLogger().logWithTwoArgs(Array.get(ConfigStore.lookupKeys, 16).toString(), entry.getName(), entry.getVersion());
                        }
                    }
                }
                ++index;
            }
        }
        // The maps are stored only after the loop, so the previous maps remain in place until the
        // rebuild finishes.
        this.booleanFlags.put(appId, boolMap);
        this.booleanOverrides.put(appId, boolMap2);
        this.integerFlags.put(appId, intMap);
    }

    /**
     * Never returns null: a null blob or a parse failure gives the default instance, and only a
     * successful parse is logged with its timestamp and version.
     */
    public final EventConfig parseConfig(String appId, byte[] blob) {
        String warnMessage = Array.get(lookupKeys, 17).toString();
        if (blob != null) {
            try {
                ItemsBuilder itemsBuilder = ProtoUtils.parseMessage(EventConfig.newBuilder(), blob);
                EventConfig config = (EventConfig) itemsBuilder.build();
                LevelLogger logger = this.appComponent.getLogger().getVerboseLogger();
                String verboseMessage = Array.get(lookupKeys, 18).toString();
                // Absent fields are logged as null rather than as their default values.
                Long timestamp = config.hasTimestamp() ? Long.valueOf(config.getTimestamp()) : null;
                String version = config.hasVersion() ? config.getVersion() : null;
                Object[] args = new Object[]{verboseMessage, timestamp, version};
                logger.logWithTwoArgs(args[0].toString(), args[1], args[2]);
                return config;
            }
            catch (InvalidProtocolException | RuntimeException e) {
                this.appComponent.getLogger().getWarnLogger().logWithTwoArgs(warnMessage, Logger2.wrapString(appId), e);
                return EventConfig.getDefaultInstance();
            }
        }
        return EventConfig.getDefaultInstance();
    }

    /**
     * Lookup used through the contract; it goes through the same on-demand load as getConfigValue.
     */
    @Override
    public final String resolve(String appId, String key) {
        return getConfigValue(appId, key);
    }
}
