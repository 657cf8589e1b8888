package app.analytics.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import ads.internal.CacheConfig;
import ads.internal.ConfigBuilder3;
import ads.internal.EventParam;
import ads.internal.EventRecordType;
import ads.internal.FeatureFlags5;
import ads.internal.ItemListBuilder2;
import ads.internal.NumericRecordBuilder;
import ads.internal.ServiceHolder;
import app.analytics.internal.ThreadUtils;
import app.packages.PackageHelperProvider;
import app.security.util.TimeProvider;
import app.service.connection.Preconditions;
import java.lang.reflect.Array;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ServiceRunner implements EventSink {
    private static String[] stringTable;
    public boolean closed;
    public List<Runnable> pendingTasks;
    public List<Long> pendingIds;
    public boolean hasPendingConsent;
    /**
     * This holds the elapsedRealtime at which the upload pause started; 0 means no pause.
     */
    public long currentTime;
    public boolean batchInProgress;
    public static volatile ServiceRunner instance;
    public final MeasurementManager app;
    public final ProtoUtils eventHelper;
    public DatabaseStore database;
    public IntervalScheduler uploader;
    public BatchLoader attributeStore;
    public RestrictedStorageHelper listener;
    public AdIdProvider appIdProvider;
    public final Map<String, ConsentSettings> cachedSettings;
    public FileLock fileLock;
    public boolean databaseLocked = false;
    public ConnectivityReceiver callback2;
    public final BundleHelper bundleHelper;
    public final NetworkConnectionHelper clientConfig;

    /**
     * Keeps a running total per name for the app, where bl picks the name: the stored value plus
     * l, stamped with the current time. The stored value must be a Long or the cast throws.
     */
    public final void recordEvent(ConfigBuilder3 configBuilder, long l, boolean bl) {
        String name;
        if (true != bl) {
            name = Array.get(stringTable, 74).toString();
        } else {
            name = Array.get(stringTable, 38).toString();
        }
        EventRecord entry = this.getStoreDb().findEntry(configBuilder.getName(), name);
        EventRecord record;
        if (entry != null && entry.value != null) {
            String appId = configBuilder.getName();
            long l2 = this.app.getClock().now();
            Long total = (Long) entry.value + l;
            String origin = Array.get(stringTable, 75).toString();
            record = new EventRecord(appId, origin, name, l2, total);
        } else {
            String appId = configBuilder.getName();
            long l2 = this.app.getClock().now();
            Long total = l;
            String origin = Array.get(stringTable, 75).toString();
            record = new EventRecord(appId, origin, name, l2, total);
        }
        // The total is mirrored into configBuilder. An item with the same name is replaced,
        // otherwise one is appended, so repeated calls update one item instead of adding more.
        NumericRecordBuilder numericRecordBuilder = CacheConfig.newBuilder();
        numericRecordBuilder.setLabel(name);
        numericRecordBuilder.setCount(this.app.getClock().now());
        numericRecordBuilder.setRatio((Long) record.value);
        CacheConfig cacheConfig = (CacheConfig) numericRecordBuilder.build();
        int n = ProtoUtils.indexOfName(configBuilder, name);
        if (n >= 0) {
            configBuilder.setItem(n, cacheConfig);
        } else {
            configBuilder.addItem(cacheConfig);
        }
        // The builder is updated for any l, but the store write and the log happen only for
        // positive l. With a stored 5 and l of 0, the builder shows 5 and nothing is written.
        if (l > 0L) {
            this.getStoreDb().addRecord(record);
            String message = true != bl ? Array.get(stringTable, 76).toString()
                    : Array.get(stringTable, 77).toString();
            LogChannel channel = this.app.getLogger().debug();
            Object value = record.value;
            channel.logWithTwoArgs(Array.get(stringTable, 78).toString(), message, value);
        }
    }

    /**
     * The first builder must carry the name checked below, or checkArgument throws. Sessions merge
     * only when both params exist and hold equal values; a missing param on either side returns
     * false and leaves both builders unchanged.
     */
    public final boolean tryMergeSessions(ItemListBuilder2 itemListBuilder2, ItemListBuilder2 itemListBuilder22) {
        String string = itemListBuilder2.getName();
        Preconditions.checkArgument(Array.get(stringTable, 13).toString().equals(string));
        this.getEventHelper();
        EventParam eventParam = ProtoUtils.findParam((EventRecordType) itemListBuilder2.build(),
                Array.get(stringTable, 34).toString());
        String otherValue = null;
        String value = eventParam == null ? null : eventParam.getValue();
        this.getEventHelper();
        EventParam otherParam = ProtoUtils.findParam((EventRecordType) itemListBuilder22.build(),
                Array.get(stringTable, 79).toString());
        if (otherParam != null) {
            otherValue = otherParam.getValue();
        }
        if (otherValue != null && otherValue.equals(value)) {
            this.mergeSessions(itemListBuilder2, itemListBuilder22);
            return true;
        }
        return false;
    }

    /**
     * Moves the positive count under key from the first builder into the second, then sets another
     * param on the first to 1. With 3000 and 2000, the second ends at 5000. A non-positive count
     * in the second is replaced rather than added, so 3000 and -5 give 3000. If the first count is
     * unset or not positive, neither builder changes.
     */
    public final void mergeSessions(ItemListBuilder2 itemListBuilder2, ItemListBuilder2 itemListBuilder22) {
        String string = itemListBuilder2.getName();
        Preconditions.checkArgument(Array.get(stringTable, 13).toString().equals(string));
        this.getEventHelper();
        EventRecordType eventRecordType = (EventRecordType) itemListBuilder2.build();
        String key = Array.get(stringTable, 12).toString();
        EventParam eventParam = ProtoUtils.findParam(eventRecordType, key);
        if (eventParam.isSet() && eventParam.getLongValue() > 0L) {
            long l = eventParam.getLongValue();
            this.getEventHelper();
            EventParam otherParam = ProtoUtils.findParam((EventRecordType) itemListBuilder22.build(), key);
            long total = otherParam != null && otherParam.getLongValue() > 0L ? l + otherParam.getLongValue() : l;
            this.getEventHelper();
            ProtoUtils.putParam(itemListBuilder22, key, total);
            this.getEventHelper();
            Long one = 1L;
            ProtoUtils.putParam(itemListBuilder2, Array.get(stringTable, 11).toString(), one);
        }
    }

    /**
     * Either stored rows or a non-empty first string alone is enough to count as data to upload.
     */
    public final boolean hasDataToUpload() {
        this.app.getTaskExecutor().check();
        this.checkInitialized();
        if (this.getStoreDb().hasRows() || !TextUtils.isEmpty(this.getStoreDb().getFirstString())) {
            return true;
        }
        return false;
    }

    public final void scheduleUpload() {
        this.app.getTaskExecutor().check();
        this.checkInitialized();
        if (this.currentTime > 0L) {
            // Uploads stay paused for an hour after the pause started.
            long l = 3600000L - Math.abs(this.app.getClock().elapsedRealtime() - this.currentTime);
            // This is the pause time still left, in ms; a pause that started 20 minutes ago leaves
            // 2400000. While it is positive, both the receiver and the timer are stopped.
            if (l > 0L) {
                this.app.getLogger().debug().logWithArg(Array.get(stringTable, 80).toString(), l);
                this.getConnectivityReceiver().unregister();
                this.getIntervalScheduler().cancelScheduling();
                return;
            }
            // Once the hour is over, the pause is cleared so later calls skip this check.
            this.currentTime = 0L;
        }
        if (this.app.isUploadAllowed() && this.hasDataToUpload()) {
            long now = this.app.getClock().now();
            this.app.getFlags();
            long interval = Math.max(0L, FlagRegistry.UPLOAD_INTERVAL.getValue(null).longValue());
            boolean realtime = this.getStoreDb().hasSessions() || this.getStoreDb().hasPendingEvents();
            Flag<Long> windowFlag;
            if (realtime) {
                String value = this.app.getFlags().getDefault();
                if (!TextUtils.isEmpty(value) && !Array.get(stringTable, 81).toString().equals(value)) {
                    this.app.getFlags();
                    windowFlag = FlagRegistry.CUSTOM_REALTIME_INTERVAL;
                } else {
                    this.app.getFlags();
                    windowFlag = FlagRegistry.REALTIME_INTERVAL;
                }
            } else {
                this.app.getFlags();
                windowFlag = FlagRegistry.STANDARD_INTERVAL;
            }
            long window = Math.max(0L, windowFlag.getValue(null).longValue());
            long lastUpload = this.app.getPreferences().lastUploadTime.get();
            long lastFailure = this.app.getPreferences().lastFailedUploadTime.get();
            long latest = Math.max(this.getStoreDb().getMaxA(), this.getStoreDb().getMaxB());
            long next;
            computed: {
                noUpload: {
                    // With no stored timestamps, next ends up 0 and nothing is scheduled.
                    if (latest != 0L) {
                        // A timestamp later than now is mirrored into the past by the same
                        // distance, so a skewed clock never pushes the schedule forward. With now
                        // 1000 and latest 1200, base is 800.
                        long base = now - Math.abs(latest - now);
                        long sinceUpload = Math.abs(lastUpload - now);
                        long failure = now - Math.abs(lastFailure - now);
                        // Last is the later of the last upload and the last failure, each mirrored
                        // into the past like base.
                        long last = Math.max(now - sinceUpload, failure);
                        next = base + interval;
                        // Realtime data waits one window from the earlier of base and last,
                        // instead of the plain interval from base.
                        if (realtime && last > 0L) {
                            next = Math.min(base, last) + window;
                        }
                        // A last upload or failure still inside the window overrides both earlier
                        // choices.
                        if (!this.getEventHelper().isExpired(last, window)) {
                            next = last + window;
                        }
                        // Backoff applies only when a failure happened at or after the newest
                        // stored data. Each step adds the backoff times 2^step until next passes
                        // the failure time. With a 60000 ms backoff and next 100000 ms before the
                        // failure, step 0 leaves it 40000 short and step 1 lands 80000 past it.
                        if (failure != 0L && failure >= base) {
                            // Exponential backoff after a failed upload.
                            int step = 0;
                            while (true) {
                                this.app.getFlags();
                                // The flag is capped at 20 steps, and a negative flag means zero
                                // steps. Running out of steps before next passes the failure
                                // breaks out with next set to 0, which cancels scheduling below.
                                if (step >= Math.min(20, Math.max(0, FlagRegistry.MAX_RETRY_STEPS.getValue(null).intValue()))) {
                                    break noUpload;
                                }
                                this.app.getFlags();
                                next += Math.max(0L, FlagRegistry.RETRY_BACKOFF.getValue(null).longValue()) * (1L << step);
                                if (next > failure) {
                                    break;
                                }
                                step++;
                            }
                        }
                        break computed;
                    }
                }
                next = 0L;
            }
            if (next == 0L) {
                this.app.getLogger().debug().logMessage(Array.get(stringTable, 82).toString());
                this.getConnectivityReceiver().unregister();
                this.getIntervalScheduler().cancelScheduling();
                return;
            }
            if (this.getNetworkHelper().isNetworkConnected()) {
                long lastAttempt = this.app.getPreferences().lastAttemptTime.get();
                this.app.getFlags();
                long gap = Math.max(0L, FlagRegistry.MIN_UPLOAD_GAP.getValue(null).longValue());
                // A recent attempt holds the target at least gap after it. With the last attempt
                // 10 s ago and a 60 s gap, the target is no earlier than 50 s from now.
                long target = !this.getEventHelper().isExpired(lastAttempt, gap) ? Math.max(next, lastAttempt + gap) : next;
                // While online, the connectivity receiver is dropped and only the timer drives the
                // upload.
                this.getConnectivityReceiver().unregister();
                long delay = target - this.app.getClock().now();
                // An overdue target runs after the minimum delay instead of with a zero or
                // negative delay, and now is stored as the last upload time.
                if (delay <= 0L) {
                    this.app.getFlags();
                    delay = Math.max(0L, FlagRegistry.MIN_SCHEDULE_DELAY.getValue(null).longValue());
                    this.app.getPreferences().lastUploadTime.set(this.app.getClock().now());
                }
                LogChannel channel = this.app.getLogger().debug();
                Long boxedDelay = delay;
                channel.logWithArg(Array.get(stringTable, 83).toString(), boxedDelay);
                this.getIntervalScheduler().schedule(delay);
                return;
            }
            // While offline, only the connectivity receiver stays registered and the timer is
            // cancelled.
            this.app.getLogger().debug().logMessage(Array.get(stringTable, 84).toString());
            this.getConnectivityReceiver().register();
            this.getIntervalScheduler().cancelScheduling();
            return;
        }
        this.app.getLogger().debug().logMessage(Array.get(stringTable, 85).toString());
        this.getConnectivityReceiver().unregister();
        this.getIntervalScheduler().cancelScheduling();
    }

    public final void runPendingTasks() {
        this.app.getTaskExecutor().check();
        // If any of the three flags is set, the queue is kept for a later call and only the flags
        // are logged.
        if (!this.closed && !this.batchInProgress && !this.hasPendingConsent) {
            this.app.getLogger().debug().logMessage(Array.get(stringTable, 86).toString());
            List<Runnable> list = this.pendingTasks;
            if (list == null) {
                return;
            }
            for (Runnable runnable : list) {
                runnable.run();
            }
            // The queue is cleared only after every task ran, so a task that throws leaves all
            // tasks queued, including those that already ran.
            this.pendingTasks.clear();
            return;
        }
        LogChannel channel = this.app.getLogger().debug();
        Boolean bl = this.closed;
        Boolean bl2 = this.batchInProgress;
        Boolean bl3 = this.hasPendingConsent;
        channel.logWithThreeArgs(Array.get(stringTable, 87).toString(), bl, bl2, bl3);
    }

    /**
     * Compares the stored version with the installed package. An install time of Integer.MIN_VALUE
     * switches the comparison from the version code to the version name. Returns null when the
     * package is not installed.
     */
    public final Boolean matchesInstalledVersion(SessionState sessionState) {
        try {
            if (sessionState.getInstallTime() != -2147483648L) {
                int versionCode = PackageHelperProvider.getPackageHelper(this.app.getContext())
                        .getPackageInfo(sessionState.getPackageName(), 0).versionCode;
                if (sessionState.getInstallTime() == versionCode) {
                    return Boolean.TRUE;
                }
            } else {
                String versionName = PackageHelperProvider.getPackageHelper(this.app.getContext())
                        .getPackageInfo(sessionState.getPackageName(), 0).versionName;
                if (sessionState.getExperimentId() != null && sessionState.getExperimentId().equals(versionName)) {
                    return Boolean.TRUE;
                }
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            return null;
        }
        return Boolean.FALSE;
    }

    /**
     * Returns null, after logging, when no session is stored, its experiment id is empty, or the
     * installed version differs.
     */
    public final AppEventRecord buildAppInfo(String string) {
        Object logArg = string;
        SessionState sessionState = this.getStoreDb().loadSession(string);
        LogChannel channel;
        String message;
        if (sessionState != null && !TextUtils.isEmpty(sessionState.getExperimentId())) {
            Boolean matches = this.matchesInstalledVersion(sessionState);
            // A null result, meaning the package was not found, is treated as a match and still
            // builds the record.
            if (matches == null || matches) {
                String googleAppId = sessionState.getGoogleAppId();
                String experimentId = sessionState.getExperimentId();
                long installTime = sessionState.getInstallTime();
                String installReferrer = sessionState.getInstallReferrer();
                long timeZoneOffset = sessionState.getTimeZoneOffset();
                long eventCount = sessionState.getEventCount();
                boolean appUpdated = sessionState.isAppUpdated();
                String appStore = sessionState.getAppStore();
                long lastEventTime = sessionState.getLastEventTime();
                boolean enabled = sessionState.isEnabled();
                String adwordsId = sessionState.getAdwordsId();
                Boolean consent = sessionState.getConsent();
                long firstOpenTime = sessionState.getFirstOpenTime();
                List<String> userAttributes = sessionState.getUserAttributes();
                ServiceHolder.flush();
                String instanceId = this.app.getFlags().getBooleanFlag(string, FlagRegistry.INSTANCE_ID_FLAG)
                        ? sessionState.getFirebaseInstanceId() : null;
                FeatureFlags5.initialize();
                String settings = this.app.getFlags().getBooleanFlag(null, FlagRegistry.CONSENT_SETTINGS_FLAG)
                        ? this.getDatabaseManager(string).getDefault() : "";
                return new AppEventRecord(string, googleAppId, experimentId, installTime, installReferrer,
                        timeZoneOffset, eventCount, null, appUpdated, false, appStore, lastEventTime, 0L, 0, enabled,
                        false, adwordsId, consent, firstOpenTime, userAttributes, instanceId, settings);
            }
            channel = this.app.getLogger().error();
            logArg = Logger2.wrapString(string);
            message = Array.get(stringTable, 88).toString();
        } else {
            channel = this.app.getLogger().warn();
            message = Array.get(stringTable, 89).toString();
        }
        channel.logWithArg(message, logArg);
        return null;
    }

    /**
     * The trigger event name counts as an identifier only when the instance id flag is on for that
     * package.
     */
    public final boolean hasUsableIdentifiers(AppEventRecord appEventRecord) {
        ServiceHolder.flush();
        if (this.app.getFlags().getBooleanFlag(appEventRecord.packageName, FlagRegistry.INSTANCE_ID_FLAG)) {
            return !TextUtils.isEmpty(appEventRecord.origin) || !TextUtils.isEmpty(appEventRecord.triggerEventName)
                    || !TextUtils.isEmpty(appEventRecord.payloadName);
        }
        return !TextUtils.isEmpty(appEventRecord.origin) || !TextUtils.isEmpty(appEventRecord.payloadName);
    }

    public final void startSessionWork() {
        this.app.getTaskExecutor().check();
        this.getStoreDb().clearSessions();
        // The last upload time is seeded on first run. Without it, last in scheduleUpload would
        // fall back to the failure time or 0.
        if (this.app.getPreferences().lastUploadTime.get() == 0L) {
            this.app.getPreferences().lastUploadTime.set(this.app.getClock().now());
        }
        this.scheduleUpload();
    }

    public final Flags getSettingsStore() {
        return this.app.getFlags();
    }

    public final BundleHelper getBundleHelper() {
        ServiceRunner.ensureInitialized(this.bundleHelper);
        return this.bundleHelper;
    }

    public final NetworkConnectionHelper getNetworkHelper() {
        ServiceRunner.ensureInitialized(this.clientConfig);
        return this.clientConfig;
    }

    public final DatabaseStore getStoreDb() {
        ServiceRunner.ensureInitialized(this.database);
        return this.database;
    }

    @Override
    public final TimeProvider getClock() {
        return this.app.getClock();
    }

    /**
     * Unlike the other getters, this one skips ensureInitialized, and a missing receiver throws
     * IllegalStateException.
     */
    public final ConnectivityReceiver getConnectivityReceiver() {
        ConnectivityReceiver connectivityReceiver = this.callback2;
        if (connectivityReceiver != null) {
            return connectivityReceiver;
        }
        throw new IllegalStateException(Array.get(stringTable, 90).toString());
    }

    @Override
    public final Context getContext() {
        return this.app.getContext();
    }

    public final IntervalScheduler getIntervalScheduler() {
        ServiceRunner.ensureInitialized(this.uploader);
        return this.uploader;
    }

    @Override
    public final Logger2 getLogger() {
        return this.app.getLogger();
    }

    public final BatchLoader getUploadScheduler() {
        ServiceRunner.ensureInitialized(this.attributeStore);
        return this.attributeStore;
    }

    @Override
    public final TaskExecutor getTaskExecutor() {
        return this.app.getTaskExecutor();
    }

    public final RestrictedStorageHelper getAdStorage() {
        ServiceRunner.ensureInitialized(this.listener);
        return this.listener;
    }

    @Override
    public final ServiceDefaults getDefaults() {
        throw null;
    }

    public final ProtoUtils getEventHelper() {
        ServiceRunner.ensureInitialized(this.eventHelper);
        return this.eventHelper;
    }

    public final void storeAndDispatch(Event event, AppEventRecord appEventRecord) {
        Event current = event;
        ThreadUtils.isMainThread();
        // Defaults are added before the limits are applied, so they count against the limit too.
        if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.PARAM_LIMIT_FLAG)) {
            EventRecord2 record = EventRecord2.fromEvent(event);
            this.app.getUtils().putDefaults(record.params, this.getStoreDb().queryLong(appEventRecord.packageName));
            this.app.getUtils().limitParams(record, this.app.getFlags().getBatchLimitFor(appEventRecord.packageName));
            current = record.toEvent();
        }
        // When the flag is on and the event name and a param match, the param value is also stored
        // as a user property with the event's timestamp. The event is still dispatched afterwards.
        if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.EVENT_TO_PROPERTY_FLAG)) {
            String name = current.name;
            if (Array.get(stringTable, 91).toString().equals(name)) {
                String string = current.params.getString(Array.get(stringTable, 92).toString());
                if (Array.get(stringTable, 93).toString().equals(string)) {
                    String value = current.params.getString(Array.get(stringTable, 94).toString());
                    if (!TextUtils.isEmpty(value)) {
                        Object creator = ParcelableValue.CREATOR;
                        long timestamp = current.timestamp;
                        String propertyName = Array.get(stringTable, 95).toString();
                        String origin = Array.get(stringTable, 75).toString();
                        this.storeEvent(new ParcelableValue(propertyName, timestamp, value, origin), appEventRecord);
                    }
                }
            }
        }
        this.dispatchEvent(current, appEventRecord);
    }

    public final AdIdProvider getCallbackHolder() {
        return this.appIdProvider;
    }

    public final void dispatchEvent(Event event, AppEventRecord appEventRecord) {
        Event current = event;
        Preconditions.checkNotNull(appEventRecord);
        Preconditions.checkNotEmpty(appEventRecord.packageName);
        this.app.getTaskExecutor().check();
        this.checkInitialized();
        String packageName = appEventRecord.packageName;
        long l = event.timestamp;
        this.getEventHelper();
        // Events with invalid names are dropped without a log.
        if (!ProtoUtils.isValidName(event, appEventRecord)) {
            return;
        }
        // For an inactive app only the metadata is updated, and the event is not recorded.
        if (!appEventRecord.active) {
            this.createOrUpdateAppMetadata(appEventRecord);
            return;
        }
        List<String> tags = appEventRecord.tags;
        // A non-null tag list acts as an allow list, so an empty list drops every event. Allowed
        // events get a marker param set to 1.
        if (tags != null) {
            if (!tags.contains(event.name)) {
                LogChannel channel = this.app.getLogger().warn();
                String name = event.name;
                String origin = event.origin;
                channel.logWithThreeArgs(Array.get(stringTable, 97).toString(), packageName, name, origin);
                return;
            }
            Bundle bundle = event.params.getBundle();
            bundle.putLong(Array.get(stringTable, 96).toString(), 1L);
            current = new Event(event.name, new BundleWrapper(bundle), event.origin, event.timestamp);
        }
        // All three passes and the event itself run inside one transaction.
        // setTransactionSuccessful is reached only if nothing above threw, while endTransaction
        // runs either way.
        this.getStoreDb().beginTransaction();
        try {
            DatabaseStore store = this.getStoreDb();
            Preconditions.checkNotEmpty(packageName);
            store.check();
            store.checkInitialized();
            List<EventParcel> list;
            // A negative timestamp skips each query with an internal error log, but the event
            // itself is still handled.
            if (l < 0L) {
                store.app.getLogger().internalError().logWithTwoArgs(Array.get(stringTable, 98).toString(),
                        Logger2.wrapString(packageName), l);
                list = Collections.emptyList();
            } else {
                String[] args = {packageName, String.valueOf(l)};
                list = store.queryRecords(Array.get(stringTable, 99).toString(), args);
            }
            // In the first pass, each record's payload is handled and then its records are
            // deleted.
            for (EventParcel parcel : list) {
                if (parcel != null) {
                    this.app.getLogger().debug().logWithThreeArgs(Array.get(stringTable, 100).toString(), parcel.name,
                            this.app.getHelper().formatUserProperty(parcel.params.name), parcel.params.getValue());
                    Event payload = parcel.payload;
                    if (payload != null) {
                        this.handleEvent(new Event(payload, l), appEventRecord);
                    }
                    this.getStoreDb().deleteRecords(packageName, parcel.params.name);
                }
            }
            DatabaseStore store2 = this.getStoreDb();
            Preconditions.checkNotEmpty(packageName);
            store2.check();
            store2.checkInitialized();
            List<EventParcel> list1;
            if (l < 0L) {
                store2.app.getLogger().internalError().logWithTwoArgs(Array.get(stringTable, 101).toString(),
                        Logger2.wrapString(packageName), l);
                list1 = Collections.emptyList();
            } else {
                String[] args = {packageName, String.valueOf(l)};
                list1 = store2.queryRecords(Array.get(stringTable, 102).toString(), args);
            }
            // In the second pass, expired events are collected and handled only after all their
            // records are removed.
            List<Event> expired = new ArrayList<>(list1.size());
            for (EventParcel parcel : list1) {
                if (parcel != null) {
                    this.app.getLogger().debug().logWithThreeArgs(Array.get(stringTable, 103).toString(), parcel.name,
                            this.app.getHelper().formatUserProperty(parcel.params.name), parcel.params.getValue());
                    this.getStoreDb().removeRecord(packageName, parcel.params.name);
                    Event extra = parcel.extra;
                    if (extra != null) {
                        expired.add(extra);
                    }
                    this.getStoreDb().deleteRecords(packageName, parcel.params.name);
                }
            }
            for (Event expiredEvent : expired) {
                this.handleEvent(new Event(expiredEvent, l), appEventRecord);
            }
            DatabaseStore store3 = this.getStoreDb();
            String eventName = current.name;
            Preconditions.checkNotEmpty(packageName);
            Preconditions.checkNotEmpty(eventName);
            store3.check();
            store3.checkInitialized();
            List<EventParcel> list3;
            if (l < 0L) {
                store3.app.getLogger().internalError().logWithThreeArgs(Array.get(stringTable, 104).toString(),
                        Logger2.wrapString(packageName), store3.app.getHelper().formatEventName(eventName), l);
                list3 = Collections.emptyList();
            } else {
                String[] args = {packageName, eventName, String.valueOf(l)};
                list3 = store3.queryRecords(Array.get(stringTable, 105).toString(), args);
            }
            // In the third pass, records are stored with the event's timestamp and marked dirty.
            // Their follow-up events run after the current event.
            List<Event> triggered = new ArrayList<>(list3.size());
            for (EventParcel parcel : list3) {
                if (parcel != null) {
                    ParcelableValue params = parcel.params;
                    EventRecord record = new EventRecord(parcel.name, parcel.origin, params.name, l, params.getValue());
                    LogChannel channel;
                    String message;
                    Object appId;
                    String propertyName;
                    Object value;
                    if (this.getStoreDb().addRecord(record)) {
                        channel = this.app.getLogger().debug();
                        message = Array.get(stringTable, 106).toString();
                        appId = parcel.name;
                        propertyName = this.app.getHelper().formatUserProperty(record.name);
                        value = record.value;
                    } else {
                        channel = this.app.getLogger().error();
                        message = Array.get(stringTable, 107).toString();
                        appId = Logger2.wrapString(parcel.name);
                        propertyName = this.app.getHelper().formatUserProperty(record.name);
                        value = record.value;
                    }
                    channel.logWithThreeArgs(message, appId, propertyName, value);
                    Event next = parcel.next;
                    if (next != null) {
                        triggered.add(next);
                    }
                    parcel.params = new ParcelableValue(record);
                    parcel.dirty = true;
                    this.getStoreDb().updateEvent(parcel);
                }
            }
            this.handleEvent(current, appEventRecord);
            for (Event triggeredEvent : triggered) {
                this.handleEvent(new Event(triggeredEvent, l), appEventRecord);
            }
            this.getStoreDb().setTransactionSuccessful();
        } finally {
            this.getStoreDb().endTransaction();
        }
    }

    public final NameFormatter getDiagnostics() {
        return this.app.getHelper();
    }
}
