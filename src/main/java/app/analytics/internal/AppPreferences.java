/*
 * Opens the measurement SharedPreferences file lazily and exposes the stored values as preference
 * objects bound to this store. It also has direct accessors for the collection switch, the
 * deferred-collection flag, and the consent state with its priority. Every read goes through
 * getPreferences, so the file is opened and firstRunDone is computed whichever accessor runs
 * first. The timeout checks compare the stored pause or refresh time with now, using the stored
 * session timeout.
 */
package app.analytics.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;

import app.strings.StringDecoder;

/**
 * The engine's own SharedPreferences file and the values kept in it: upload and session times,
 * switches, the cached ids, the stored default parameters and the consent state. Each value is a
 * small preference object over one key; some values are read under more than one name by the
 * engine's files, and those names share one object here.
 */
public final class AppPreferences extends Lifecycle {
    public static final Pair<String, Long> EMPTY_PAIR = new Pair<>("", 0L);
    // Keys that other classes read or write under the same hidden names: the consent policy and
    // its priority (EventManager) and the deferred-collection switch (AppInfo).
    private static final String CONSENT_POLICY_KEY = StringDecoder.decode("ScKit-95a969359bb7e89877080c4f62a243d17cf41b734b71cc317c3a369c286f74df");
    private static final String CONSENT_PRIORITY_KEY = StringDecoder.decode("ScKit-a32c68afa642c2ad561bc1b2a82ddbaf");
    private static final String DEFERRED_COLLECTION_KEY = StringDecoder.decode("ScKit-0ba25db28faab2920e20f58e7dca76a920ceea04985953603464acdedc876e13");
    /**
     * Unlike the other keys, this is a plain literal; getPreferences also checks it to tell
     * whether the file was used before.
     */
    private static final String ANALYTICS_ENABLED_KEY = "measurement_enabled";

    /**
     * Null until getPreferences first runs; after that it holds the opened file.
     */
    private SharedPreferences preferences;
    /**
     * Set only when the file is first opened. It is true when the file already holds the
     * collection switch or the last upload time, which marks data left by an earlier run. It reads
     * false before any access.
     */
    public boolean firstRunDone;

    public final PersistedLong lastUploadTime = new PersistedLong(this, "last_upload", 0L);
    /**
     * Aliases share one object and one key, so a write through lastSuccessfulUpload or
     * previousUploadTime is the same write as through lastUploadTime. Giving one of them its own
     * stored value means building a separate PersistedLong.
     */
    public final PersistedLong lastSuccessfulUpload = lastUploadTime;
    public final PersistedLong previousUploadTime = lastUploadTime;
    public final PersistedLong lastFailedUpload = new PersistedLong(this, "last_upload_failure", 0L);
    public final PersistedLong lastFailedUploadTime = lastFailedUpload;
    public final PersistedLong lastAttemptTime = new PersistedLong(this, "last_upload_attempt", 0L);
    public final PersistedLong uploadAttemptTime = lastAttemptTime;
    public final PersistedLong lastServiceUnavailable = new PersistedLong(this, "service_unavailable", 0L);
    public final PersistedLong sampleRateKey = new PersistedLong(this, "midnight_offset", 0L);
    public final PersistedLong lastPruneTime = new PersistedLong(this, "last_prune", 0L);
    public final PersistedLong lastTimestamp = new PersistedLong(this, "last_pause", 0L);
    public final PersistedLong lastActiveTime = new PersistedLong(this, "last_active", 0L);
    public final PersistedLong lastRefreshTime = new PersistedLong(this, "session_refresh", 0L);
    public final PersistedLong lastSampleTime = new PersistedLong(this, "first_open", 0L);
    public final PersistedLong sampleCountKey = new PersistedLong(this, "last_reset", 0L);
    public final PersistedLong versionKey = new PersistedLong(this, "session_count", 0L);
    public final PersistedLong pendingReferrerTime = new PersistedLong(this, "referrer_time", 0L);
    public final PersistedLong lastReferrerTime = new PersistedLong(this, "referrer_click_time", 0L);
    /**
     * Unlike the other times, this defaults to 1800000, the limit that isExpired and isRefreshDue
     * compare elapsed time against.
     */
    public final PersistedLong storedTimestamp = new PersistedLong(this, "session_timeout", 1800000L);
    public final PersistedLong retryCount = new PersistedLong(this, "retry_count", 0L);
    public final BooleanPreference startPending = new BooleanPreference(this, "start_pending", false);
    /**
     * Defaults to true and is shared with stateFlag, so both names read and write the same stored
     * boolean.
     */
    public final BooleanPreference enabledFlag = new BooleanPreference(this, "session_paused", true);
    public final BooleanPreference stateFlag = enabledFlag;
    public final BooleanPreference timerFlag = new BooleanPreference(this, "timer_pending", false);
    public final CachedPreference storedExtra = new CachedPreference(this, "previous_screen_event", null);
    public final BooleanPreference retryLimitReached = new BooleanPreference(this, "retry_done", false);
    public final CachedPreference pendingReferrer = new CachedPreference(this, "referrer", null);
    public final CachedPreference pendingIdKey = new CachedPreference(this, "pending_measurement", null);
    public final CachedPreference policyKey = new CachedPreference(this, "previous_app_id", null);
    public final CachedPreference overrideKey = new CachedPreference(this, "debug_app", null);
    public final CachedPreference store = new CachedPreference(this, "app_instance_id", null);
    public final BundleStore configKey = new BundleStore(this, "default_event_params", new Bundle());
    /**
     * monitoringSample is the same limiter, so both names share one key and its stored state.
     */
    public final PreferenceRateLimiter logStore = new PreferenceRateLimiter(this, "health", 86400000L, null);
    public final PreferenceRateLimiter monitoringSample = logStore;

    public AppPreferences(MeasurementManager appComponent) {
        super(appComponent);
    }

    @Override
    public boolean isStartable() {
        return false;
    }

    /** The file itself, opened on first use. */
    public SharedPreferences getPreferences() {
        if (preferences == null) {
            Context context = appComponent.getContext();
            // The file name is the package name plus a fixed suffix, opened in private mode so
            // only this app can read it. The handle is cached, so later calls skip the lookup.
            preferences = context.getSharedPreferences(context.getPackageName() + ".measurement", Context.MODE_PRIVATE);
            firstRunDone = preferences.contains(ANALYTICS_ENABLED_KEY) || preferences.contains(lastUploadTime.key);
        }
        return preferences;
    }

    public SharedPreferences getSharedPreferences() {
        return getPreferences();
    }

    public boolean isInitialized() {
        return isStarted();
    }

    /** The guards that callers run before a read: the store must have started. */
    public void ensureInitialized() {
        checkStarted();
    }

    public void ensureLoaded() {
        checkStarted();
    }

    public void ensureStarted() {
        checkStarted();
    }

    /** Writes happen on the engine's worker thread. */
    public void checkThread() {
        appComponent.getTaskExecutor().stop();
    }

    /** The app's own switch (setAnalyticsCollectionEnabled); null when never set. */
    public Boolean getAnalyticsEnabled() {
        SharedPreferences prefs = getPreferences();
        // The contains check comes first because getBoolean's default of true cannot tell a stored
        // true from no value. A never-set switch therefore gives null, and a stored false gives
        // false.
        return prefs.contains(ANALYTICS_ENABLED_KEY) ? prefs.getBoolean(ANALYTICS_ENABLED_KEY, true) : null;
    }

    public void setAnalyticsEnabled(Boolean enabled) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // Passing null removes the key, so getAnalyticsEnabled returns null again. apply writes to
        // disk in the background, while reads through the same SharedPreferences see the new value
        // at once.
        if (enabled == null) {
            editor.remove(ANALYTICS_ENABLED_KEY);
        } else {
            editor.putBoolean(ANALYTICS_ENABLED_KEY, enabled);
        }
        editor.apply();
    }

    /** Set on a reset: collection then waits until the app turns it on. */
    public void setDefaultAnalyticsEnabled(boolean deferred) {
        getPreferences().edit().putBoolean(DEFERRED_COLLECTION_KEY, deferred).apply();
    }

    /** The stored consent: "unset" for both parts until one is written. */
    public ConsentSettings getConsentSettings() {
        return ConsentSettings.parse(getPreferences().getString(CONSENT_POLICY_KEY, null));
    }

    /**
     * Whether an update of this priority may replace the stored consent: a lower number wins, and
     * with nothing stored (100) every priority does.
     */
    public boolean isSampled(int priority) {
        // Example: with nothing stored the read gives 100, so an update at priority 30 replaces
        // the stored consent.
        return ConsentSettings.lessOrEqual(priority, getPreferences().getInt(CONSENT_PRIORITY_KEY, 100));
    }

    /** A session has lapsed when the app was away longer than the session timeout. */
    public boolean isExpired(long now) {
        // The comparison is strict. With a timeout of 1800000, now 5000000 and a last pause of
        // 3200000, the gap is exactly 1800000 and the session has not lapsed; one more unit of
        // time makes it lapse.
        return now - lastTimestamp.get() > storedTimestamp.get();
    }

    /** As isExpired, from the last session refresh. */
    public boolean isRefreshDue(long now) {
        // With no refresh ever stored the read gives 0, so any now beyond the timeout counts as
        // due.
        return now - lastRefreshTime.get() > storedTimestamp.get();
    }
}
