package app.core.platform.services.analytics.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import app.service.connection.Preconditions;
import ads.internal.CacheConfig;
import ads.internal.ConfigBuilder3;
import ads.internal.ConfigProto;
import app.core.platform.services.data.model.ConsentFeature;
import ads.internal.NumericRecordBuilder;
import app.core.platform.services.data.model.RegionFeature;
import app.core.platform.services.data.model.TrimParamsFeature;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ServiceRunner implements AnalyticsSink {
    private static String[] stringTable;
    public DatabaseStore database;
    public ConnectivityReceiver connectivityReceiver;
    public IntervalScheduler uploader;
    public RestrictedStorageHelper storageHelper;
    public AdIdProvider appIdProvider;
    public boolean batchInProgress;
    public long currentTime;
    public int currentVersion;
    public int eventCount;
    public boolean firstRun;
    public boolean closed;
    public List<Long> pendingIds;
    public List<Long> deletedIds;
    public boolean databaseLocked = false;
    public final CleanupListener callback = new AppEventReceiver(this);
    public final MeasurementManager app;
    public long lastActivityTime;
    public final ProtoUtils eventHelper;
    public final NetworkConnectionHelper networkHelper;
    public final ConfigStore bundleHelper;

    /**
     * Validates one incoming event, applies the block, limit and quota rules, and stores both a
     * per-app config bundle and the encoded event inside one database transaction. It must run on
     * the worker thread. Several limit checks commit the transaction and drop the event, so
     * counters and metadata persist even though no event row is written.
     */
    public final void handleEvent(ParcelableEntry entry, AppEventRecord record) {
        ParcelableEntry event = entry;
        String hashColumn = Array.get(stringTable, 108).toString();
        String appIdColumn = Array.get(stringTable, 58).toString();
        String eventsTable = Array.get(stringTable, 70).toString();
        String propertyKey = Array.get(stringTable, 109).toString();
        Preconditions.checkNotNull(record);
        Preconditions.checkNotEmpty(record.packageName);
        long nanoTime = System.nanoTime();
        // Everything below touches the store and shared fields, so it must be on the worker thread
        // before checkInitialized runs.
        this.app.getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        String appId = record.packageName;
        getEventHelper();
        // Returns before anything is written, so an event without identity leaves no metadata or
        // counters behind.
        if (!ProtoUtils.hasIdentity(entry, record)) {
            return;
        }
        // An inactive record only refreshes app metadata. No event is stored and no upload is
        // scheduled.
        if (!record.active) {
            createOrUpdateAppMetadata(record);
            return;
        }
        // A blocked event is always dropped. If neither per-app flag is set, the internal event
        // with code 11 is sent, except for specialEventName, which is only logged. If either flag
        // is set, an upload is forced once the newer of the last bundle time and the first open
        // time is more than weekIntervalMs away.
        boolean blocked = getBundleHelper().getBoolean(appId, entry.name);
        String specialEventName = Array.get(stringTable, 1).toString();
        if (blocked) {
            LevelLogger warnLogger = this.app.getLogger().getWarnLogger();
            Object wrappedAppId = Logger2.wrapString(appId);
            String formattedName = this.app.getDatabaseManager().formatKey(entry.name);
            warnLogger.logWithTwoArgs(Array.get(stringTable, 110).toString(), wrappedAppId, formattedName);
            if (!getBundleHelper().isPrimaryFlagSet(appId) && !getBundleHelper().isSecondaryFlagSet(appId)) {
                if (!specialEventName.equals(entry.name)) {
                    MeasurementUtils utils = this.app.getUtils();
                    CleanupListener cleanupListener = callback;
                    String eventName = entry.name;
                    utils.sendInternalEvent(cleanupListener, appId, 11, Array.get(stringTable, 2).toString(), eventName, 0);
                    return;
                }
            } else {
                AppRecord appRecord = getStoreDb().findItem(appId);
                if (appRecord != null) {
                    long max = Math.max(appRecord.getLastBundleTime(), appRecord.getFirstOpenTime());
                    // Math.abs treats a clock that moved backwards like elapsed time, so a skewed
                    // clock can also trigger the upload.
                    long abs = Math.abs(this.app.getClock().currentTimeMillis() - max);
                    this.app.getFlags();
                    if (abs > FlagRegistry.weekIntervalMs.getValue(null).longValue()) {
                        this.app.getLogger().getDebugLogger().logMessage(Array.get(stringTable, 111).toString());
                        sendUpload(appRecord);
                    }
                }
            }
            return;
        }
        TrimParamsFeature.load();
        // Trimming works on a copy through EventRecord2, so `event` may no longer be the same
        // object as `entry` from here on.
        if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.paramTrimmingEnabled)) {
            EventRecord2 trimmed = EventRecord2.eventRecord(entry);
            this.app.getUtils().trimExcessParams(trimmed, this.app.getFlags().getBatchLimitFor(appId));
            event = trimmed.event();
        }
        // Level 2 is Log.VERBOSE, so the description string is only built when verbose logging is
        // enabled for the tag.
        if (Log.isLoggable(this.app.getLogger().getLogTag(), 2)) {
            LevelLogger verboseLogger = this.app.getLogger().getVerboseLogger();
            SafeLogger safeLogger = this.app.getDatabaseManager();
            String description;
            if (event == null) {
                description = null;
            } else if (!safeLogger.shouldLog()) {
                description = event.toString();
            } else {
                StringBuilder builder = new StringBuilder()
                        .append(Array.get(stringTable, 112).toString()).append(event.tag)
                        .append(Array.get(stringTable, 113).toString()).append(safeLogger.formatKey(event.name))
                        .append(Array.get(stringTable, 114).toString());
                BundleWrapper payload = event.payload;
                description = builder.append(payload == null ? null
                        : !safeLogger.shouldLog() ? payload.toString() : safeLogger.formatBundle(payload.copyBundle()))
                        .toString();
            }
            verboseLogger.logWithArg(Array.get(stringTable, 115).toString(), description);
        }
        // Every write up to endTransaction2 shares this transaction. Each early return either
        // marks it successful first or leaves it unmarked.
        getStoreDb().beginTransaction2();
        try {
            createOrUpdateAppMetadata(record);
            boolean equals = Array.get(stringTable, 116).toString().equals(event.name);
            String negativeValueEventName = Array.get(stringTable, 117).toString();
            boolean scaledValue = equals || Array.get(stringTable, 118).toString().equals(event.name)
                    || negativeValueEventName.equals(event.name);
            if (Array.get(stringTable, 119).toString().equals(event.name) || scaledValue) {
                String valueCode = event.payload.getString(Array.get(stringTable, 28).toString());
                String valueKey = Array.get(stringTable, 29).toString();
                long value;
                if (!scaledValue) {
                    value = event.payload.getLong(valueKey);
                } else {
                    // Scaled values are stored as micro-units, so 2.5 becomes 2,500,000. A double
                    // of 0.0 falls back to a long under the same key, so a stored long 3 gives
                    // 3,000,000.
                    double scaled = event.payload.getDouble(valueKey) * 1E06;
                    if (scaled == 0.0) {
                        double longValue = event.payload.getLong(valueKey);
                        scaled = longValue * 1E06;
                    }
                    // The bounds are ±2^63. Checking them before Math.round keeps values that
                    // would saturate at Long.MIN_VALUE or Long.MAX_VALUE out of the total. An
                    // out-of-range value commits the metadata and drops the event.
                    if (scaled <= 9.223372036854776E18 && scaled >= -9.223372036854776E18) {
                        value = Math.round(scaled);
                        if (negativeValueEventName.equals(event.name)) {
                            value = -value;
                        }
                    } else {
                        this.app.getLogger().getWarnLogger().logWithTwoArgs(Array.get(stringTable, 120).toString(),
                                Logger2.wrapString(appId), scaled);
                        getStoreDb().setTransactionSuccessful2();
                        return;
                    }
                }
                if (!TextUtils.isEmpty(valueCode)) {
                    // Locale.US keeps case mapping independent of the device locale before the
                    // pattern match.
                    String upperCase = valueCode.toUpperCase(Locale.US);
                    if (upperCase.matches(Array.get(stringTable, 121).toString())) {
                        String prefix = Array.get(stringTable, 122).toString();
                        String propertyName = upperCase.length() != 0 ? prefix.concat(upperCase) : new String(prefix);
                        EventRecord stored = getStoreDb().findEntry(appId, propertyName);
                        Object storedValue;
                        EventRecord updated;
                        // An existing Long total is accumulated, so 5,000,000 plus 2,500,000
                        // stores 7,500,000. Any other stored type is replaced by a fresh value.
                        if (stored != null && (storedValue = stored.value) instanceof Long) {
                            long previous = (Long) storedValue;
                            updated = new EventRecord(appId, event.tag, propertyName, this.app.getClock().currentTimeMillis(),
                                    previous + value);
                        } else {
                            DatabaseStore store = getStoreDb();
                            // keepCount is the threadCount flag minus one. The statement runs
                            // before a new property is created. An SQLite failure here is only
                            // logged, and the new record is still written.
                            int keepCount = this.app.getFlags().getIntFlag(appId, FlagRegistry.threadCount) - 1;
                            Preconditions.checkNotEmpty(appId);
                            store.checkOnWorkerThread();
                            store.checkInitialized();
                            try {
                                SQLiteDatabase db = store.getWritableDatabase();
                                String[] args = new String[3];
                                args[0] = appId;
                                args[1] = appId;
                                args[2] = String.valueOf(keepCount);
                                db.execSQL(Array.get(stringTable, 123).toString(), args);
                            } catch (SQLiteException e) {
                                store.appComponent.getLogger().getErrorLogger()
                                        .logWithTwoArgs(Array.get(stringTable, 124).toString(), Logger2.wrapString(appId), e);
                            }
                            updated = new EventRecord(appId, event.tag, propertyName, this.app.getClock().currentTimeMillis(),
                                    value);
                        }
                        // A failed upsert is logged and reported with internal code 9, but
                        // processing of the event continues.
                        if (!getStoreDb().upsertEntry(updated)) {
                            this.app.getLogger().getErrorLogger().logWithThreeArgs(Array.get(stringTable, 125).toString(),
                                    Logger2.wrapString(appId), this.app.getDatabaseManager().formatName(updated.event),
                                    updated.value);
                            this.app.getUtils().sendInternalEvent(callback, appId, 9, null, null, 0);
                        }
                    }
                }
            }
            boolean isPublicParamName = MeasurementUtils.isPublicParamName(event.name);
            boolean equals1 = specialEventName.equals(event.name);
            this.app.getUtils();
            BundleWrapper data = event.payload;
            // Counts the elements of all Parcelable array parameters.
            long arrayCount;
            if (data == null) {
                arrayCount = 0L;
            } else {
                KeyIterator it = new KeyIterator(data);
                arrayCount = 0L;
                while (it.hasNext()) {
                    Object parcelable = data.get(it.next());
                    if (parcelable instanceof Parcelable[]) {
                        arrayCount += (long) ((Parcelable[]) parcelable).length;
                    }
                }
            }
            // The event counts as one, plus one for each element of its Parcelable array
            // parameters. An event with arrays of 3 and 2 elements adds 6.
            SessionCounters counters = getStoreDb().upsertSessionTimes(getDaysSinceEpoch(), appId, arrayCount + 1L, true,
                    isPublicParamName, false, equals1, false);
            long lastTime = counters.lastTime;
            this.app.getFlags();
            long overEventLimit = lastTime - FlagRegistry.eventLimit.getValue(null).intValue();
            if (overEventLimit > 0L) {
                // Logging only when the excess is 1, 1001, 2001 and so on throttles the error log
                // while every over-limit event is still dropped.
                if (overEventLimit % 1000L == 1L) {
                    this.app.getLogger().getErrorLogger().logWithTwoArgs(Array.get(stringTable, 126).toString(),
                            Logger2.wrapString(appId), counters.lastTime);
                }
                // Committing keeps the incremented counters, so later events remain over the
                // limit.
                getStoreDb().setTransactionSuccessful2();
                return;
            }
            if (isPublicParamName) {
                long sessionStart = counters.sessionStart;
                this.app.getFlags();
                long overRecordLimit = sessionStart - FlagRegistry.maxRecordBytes.getValue(null).intValue();
                if (overRecordLimit > 0L) {
                    if (overRecordLimit % 1000L == 1L) {
                        this.app.getLogger().getErrorLogger().logWithTwoArgs(Array.get(stringTable, 127).toString(),
                                Logger2.wrapString(appId), counters.sessionStart);
                    }
                    // Unlike the log line, internal code 16 is sent for every dropped event.
                    this.app.getUtils().sendInternalEvent(callback, appId, 16, Array.get(stringTable, 2).toString(),
                            event.name, 0);
                    getStoreDb().setTransactionSuccessful2();
                    return;
                }
            }
            if (equals1) {
                // The flag is clamped to 0 through 1,000,000. Only the first excess event is
                // logged.
                long overTotal = counters.total - Math.max(0, Math.min(1000000,
                        this.app.getFlags().getIntFlag(record.packageName, FlagRegistry.uploadTimeoutMs)));
                if (overTotal > 0L) {
                    if (overTotal == 1L) {
                        this.app.getLogger().getErrorLogger().logWithTwoArgs(Array.get(stringTable, 128).toString(),
                                Logger2.wrapString(appId), counters.total);
                    }
                    getStoreDb().setTransactionSuccessful2();
                    return;
                }
            }
            // Parameters are added to a copy, so event.payload itself is not changed.
            Bundle bundle = event.payload.copyBundle();
            this.app.getUtils().putTypedValue(bundle, Array.get(stringTable, 129).toString(), event.tag);
            boolean matchesCurrentAppId = this.app.getUtils().matchesCurrentAppId(appId);
            String flagParamKey = Array.get(stringTable, 23).toString();
            if (matchesCurrentAppId) {
                MeasurementUtils utils = this.app.getUtils();
                Long one = 1L;
                utils.putTypedValue(bundle, Array.get(stringTable, 50).toString(), one);
                // flagParamKey set here makes the event row flagged (1) in the check further down.
                this.app.getUtils().putTypedValue(bundle, flagParamKey, one);
            }
            if (Array.get(stringTable, 39).toString().equals(event.name)) {
                EventRecord property = getStoreDb().findEntry(record.packageName, propertyKey);
                if (property != null && property.value instanceof Long) {
                    this.app.getUtils().putTypedValue(bundle, propertyKey, property.value);
                }
            }
            DatabaseStore store = getStoreDb();
            Preconditions.checkNotEmpty(appId);
            store.checkOnWorkerThread();
            store.checkInitialized();
            long deleted;
            try {
                SQLiteDatabase db = store.getWritableDatabase();
                // maxLogBytes is clamped to 0 through 1,000,000 before being bound. A failed
                // delete is logged and counted as zero rows.
                String[] args = {appId,
                        String.valueOf(Math.max(0, Math.min(1000000,
                                store.appComponent.getFlags().getIntFlag(appId, FlagRegistry.maxLogBytes))))};
                deleted = db.delete(eventsTable, Array.get(stringTable, 130).toString(), args);
            } catch (SQLiteException e) {
                store.appComponent.getLogger().getErrorLogger()
                        .logWithTwoArgs(Array.get(stringTable, 131).toString(), Logger2.wrapString(appId), e);
                deleted = 0L;
            }
            if (deleted > 0L) {
                this.app.getLogger().getWarnLogger().logWithTwoArgs(Array.get(stringTable, 132).toString(),
                        Logger2.wrapString(appId), deleted);
            }
            AppEvent2 appEvent = new AppEvent2(this.app, event.tag, appId, event.name, event.timestamp, 0L, bundle);
            EventStats stats = getStoreDb().readRecord(appId, appEvent.origin);
            EventStats eventStats;
            if (stats == null) {
                // Only a first-seen origin is limited by the sample limit. This return skips
                // setTransactionSuccessful2 and scheduleUpload, unlike the other early exits.
                if (getStoreDb().countEventStats(appId) >= this.app.getFlags().getSampleLimit(appId) && isPublicParamName) {
                    this.app.getLogger().getErrorLogger().logWithThreeArgs(Array.get(stringTable, 133).toString(),
                            Logger2.wrapString(appId), this.app.getDatabaseManager().formatKey(appEvent.origin),
                            this.app.getFlags().getSampleLimit(appId));
                    this.app.getUtils().sendInternalEvent(callback, appId, 8, null, null, 0);
                    return;
                }
                eventStats = new EventStats(appId, appEvent.origin, 0L, 0L, 0L, appEvent.timestamp, 0L, null, null, null,
                        null);
            } else {
                // The event is rebuilt from the stored stats' sum, and the stats take the event's
                // resulting timestamp, so both agree before insertPage.
                appEvent = appEvent.withTimestamp(this.app, stats.sum);
                eventStats = stats.withSum(appEvent.timestamp);
            }
            getStoreDb().insertPage(eventStats);
            this.app.getTaskExecutor().checkOnWorkerThread();
            checkInitialized();
            Preconditions.checkNotNull(appEvent);
            Preconditions.checkNotNull(record);
            Preconditions.checkNotEmpty(appEvent.name);
            Preconditions.checkArgument(appEvent.name.equals(record.packageName));
            ConfigBuilder3 gVar = ConfigProto.newBuilder();
            gVar.setFlagCount(1);
            gVar.setDefaultTag(Array.get(stringTable, 134).toString());
            if (!TextUtils.isEmpty(record.packageName)) {
                gVar.setAccountName(record.packageName);
            }
            if (!TextUtils.isEmpty(record.name)) {
                gVar.setPackageName(record.name);
            }
            if (!TextUtils.isEmpty(record.triggerEventName)) {
                gVar.setAppVersion(record.triggerEventName);
            }
            long creationTimestamp = record.creationTimestamp;
            // Integer.MIN_VALUE marks an unset priority, and setPriority is skipped for it.
            if (creationTimestamp != -2147483648L) {
                gVar.setPriority((int) creationTimestamp);
            }
            gVar.setExpiry(record.triggerTimeout);
            if (!TextUtils.isEmpty(record.origin)) {
                gVar.setToken(record.origin);
            }
            ConsentFeature.load();
            if (this.app.getFlags().getBooleanFlag(null, FlagRegistry.consentEnabled)) {
                gVar.setScope(loadEntry(record.packageName).combine(ConsentSettings.parse(record.extraValue))
                        .toPolicyString());
            }
            RegionFeature.load();
            // With the region fallback enabled, region and host are only filled while the label is
            // empty, and host only if it is still empty after that.
            if (this.app.getFlags().getBooleanFlag(record.packageName, FlagRegistry.regionFallbackEnabled)) {
                if (TextUtils.isEmpty(gVar.getLabel()) && !TextUtils.isEmpty(record.extraName)) {
                    gVar.setRegion(record.extraName);
                }
                if (TextUtils.isEmpty(gVar.getLabel()) && TextUtils.isEmpty(gVar.getHost())
                        && !TextUtils.isEmpty(record.payloadName)) {
                    gVar.setHost(record.payloadName);
                }
            } else if (TextUtils.isEmpty(gVar.getLabel()) && !TextUtils.isEmpty(record.payloadName)) {
                gVar.setHost(record.payloadName);
            }
            long timeToLive = record.timeToLive;
            if (timeToLive != 0L) {
                gVar.setTtl(timeToLive);
            }
            gVar.setMinValue(record.expiryTimestamp);
            ProtoUtils helper = getEventHelper();
            Map<String, String> settings = FlagRegistry.loadSettings(helper.runner.app.getContext());
            List<Integer> ids;
            // Only keys with the prefix and non-zero integer values are used. Non-numeric values
            // are logged and skipped. Collection stops with a warning once maxIds values are
            // gathered, and the map's iteration order decides which ones those are. An empty
            // result becomes null, so addAllIds is not called.
            if (settings != null && settings.size() != 0) {
                ids = new ArrayList<>();
                int maxIds = FlagRegistry.sampleSizePercent.getValue(null).intValue();
                for (Map.Entry<String, String> setting : settings.entrySet()) {
                    if (!setting.getKey().startsWith(Array.get(stringTable, 135).toString())) {
                        continue;
                    }
                    try {
                        int parseInt = Integer.parseInt(setting.getValue());
                        if (parseInt == 0) {
                            continue;
                        }
                        ids.add(Integer.valueOf(parseInt));
                        if (ids.size() < maxIds) {
                            continue;
                        }
                        helper.appComponent.getLogger().getWarnLogger()
                                .logWithArg(Array.get(stringTable, 136).toString(), ids.size());
                    } catch (NumberFormatException e) {
                        helper.appComponent.getLogger().getWarnLogger()
                                .logWithArg(Array.get(stringTable, 137).toString(), e);
                        continue;
                    }
                    break;
                }
                if (ids.size() == 0) {
                    ids = null;
                }
            } else {
                ids = null;
            }
            if (ids != null) {
                gVar.addAllIds(ids);
            }
            ConsentSettings consent = loadEntry(record.packageName).combine(ConsentSettings.parse(record.extraValue));
            ConsentFeature.load();
            MeasurementConfig flags = this.app.getFlags();
            FlagDefinition<Boolean> consentFlag = FlagRegistry.consentEnabled;
            // The ad id is attached only when consent checks are off or primary consent is
            // allowed, the id is non-empty and record.firstFlag is set. The enabled bit is copied
            // only when it is non-null.
            if (!flags.getBooleanFlag(null, consentFlag) || consent.isPrimaryAllowed()) {
                Pair<String, Boolean> adIdIfAllowed = this.appIdProvider.getAdIdIfAllowed(record.packageName, consent);
                if (!TextUtils.isEmpty(adIdIfAllowed.first) && record.firstFlag) {
                    gVar.setKey(adIdIfAllowed.first);
                    Boolean second = adIdIfAllowed.second;
                    if (second != null) {
                        gVar.setEnabled(second);
                    }
                }
            }
            // ensureInitialized must precede each read from the connection store.
            this.app.getConnectionStore().ensureInitialized();
            gVar.setSubtitle(Build.MODEL);
            this.app.getConnectionStore().ensureInitialized();
            gVar.setValue(Build.VERSION.RELEASE);
            gVar.setRetryCount((int) this.app.getConnectionStore().getOffsetMinutes());
            gVar.setTitle(this.app.getConnectionStore().getLocaleTag());
            MeasurementConfig flags1 = this.app.getFlags();
            FlagDefinition<Boolean> endTimeFlag = FlagRegistry.endTimeDisabled;
            if (!flags1.getBooleanFlag(null, endTimeFlag)) {
                gVar.setEndTime(record.timedOutTimestamp);
            }
            if (this.app.isCollectionAllowed()) {
                ConsentFeature.load();
                this.app.getFlags().getBooleanFlag(null, consentFlag);
                gVar.getName();
                if (!TextUtils.isEmpty(null)) {
                    gVar.setSummary(null);
                }
            }
            AppRecord appRecord = getStoreDb().findItem(record.packageName);
            // App metadata is created only for a package with no stored record. Later events reuse
            // the stored values.
            if (appRecord == null) {
                appRecord = new AppRecord(this.app, record.packageName);
                ConsentFeature.load();
                // With consent checks enabled, the id comes from the consent-aware provider;
                // otherwise a random id is generated.
                appRecord.setGmpAppId(this.app.getFlags().getBooleanFlag(null, consentFlag)
                        ? getAppInstanceIdIfAllowed(consent) : generateRandomId());
                appRecord.setAppStore(record.timeToLiveEventName);
                appRecord.setToken(record.origin);
                ConsentFeature.load();
                if (!this.app.getFlags().getBooleanFlag(null, consentFlag) || consent.isPrimaryAllowed()) {
                    appRecord.setGoogleAppId(this.appIdProvider.hashAdId(record.packageName));
                }
                appRecord.setSessionCount(0L);
                appRecord.setLastEventTime(0L);
                appRecord.setEventCount(0L);
                appRecord.setInstallReferrer(record.triggerEventName);
                appRecord.setLastExperimentTime(record.creationTimestamp);
                appRecord.setExperimentId(record.name);
                appRecord.setInstallTime(record.triggerTimeout);
                appRecord.setLastDeepLinkTime(record.timeToLive);
                appRecord.setAppUpdated(record.active);
                if (!this.app.getFlags().getBooleanFlag(null, endTimeFlag)) {
                    appRecord.setLastMeasurementTime(record.timedOutTimestamp);
                }
                appRecord.setTimeZoneOffset(record.expiryTimestamp);
                getStoreDb().storeEvent(appRecord);
            }
            ConsentFeature.load();
            // The stored app id goes into the bundle only when consent checks are off or secondary
            // consent is allowed.
            if ((!this.app.getFlags().getBooleanFlag(null, consentFlag) || consent.isSecondaryAllowed())
                    && !TextUtils.isEmpty(appRecord.getGmpAppId())) {
                gVar.setUrl(appRecord.getGmpAppId());
            }
            if (!TextUtils.isEmpty(appRecord.getAppStore())) {
                gVar.setDescription(appRecord.getAppStore());
            }
            List<EventRecord> listEntries = getStoreDb().listEntries(record.packageName);
            for (int i = 0; i < listEntries.size(); i++) {
                NumericRecordBuilder item = CacheConfig.newBuilder();
                item.setLabel(listEntries.get(i).event);
                item.setCount(listEntries.get(i).timestamp);
                getEventHelper().setUserProperty(item, listEntries.get(i).value);
                gVar.addItemBuilder(item);
            }
            insert:
            {
                long hash;
                try {
                    // Keeps the IOException handler below valid for the compiler.
                    if (false) {
                        throw (IOException) null;
                    }
                    DatabaseStore bundleStore = getStoreDb();
                    ConfigProto proto = (ConfigProto) gVar.build();
                    bundleStore.checkOnWorkerThread();
                    bundleStore.checkInitialized();
                    Preconditions.checkNotNull(proto);
                    Preconditions.checkNotEmpty(proto.getAppId());
                    byte[] bytes = proto.toByteArray();
                    // The same hash is written to the bundle row and to the event row, which links
                    // the two.
                    hash = bundleStore.runner.getEventHelper().computeHash(bytes);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(appIdColumn, proto.getAppId());
                    contentValues.put(hashColumn, Long.valueOf(hash));
                    contentValues.put(Array.get(stringTable, 138).toString(), bytes);
                    try {
                        // Conflict algorithm 4 is CONFLICT_IGNORE, so an existing bundle row with
                        // the same key is kept. An SQLiteException is logged and rethrown, leaving
                        // handleEvent without marking the transaction successful.
                        bundleStore.getWritableDatabase().insertWithOnConflict(Array.get(stringTable, 139).toString(),
                                null, contentValues, 4);
                    } catch (SQLiteException e) {
                        bundleStore.appComponent.getLogger().getErrorLogger()
                                .logWithTwoArgs(Array.get(stringTable, 145).toString(),
                                        Logger2.wrapString(proto.getAppId()), e);
                        throw e;
                    }
                } catch (IOException e) {
                    this.app.getLogger().getErrorLogger().logWithTwoArgs(Array.get(stringTable, 146).toString(),
                            Logger2.wrapString(gVar.getName()), e);
                    // An IOException skips the event insert, but the transaction is still
                    // committed.
                    break insert;
                }
                DatabaseStore eventStore = getStoreDb();
                BundleWrapper params = appEvent.params;
                KeyIterator keys = new KeyIterator(params);
                boolean hasFlagParam = false;
                while (keys.hasNext()) {
                    if (flagParamKey.equals(keys.next())) {
                        hasFlagParam = true;
                        break;
                    }
                }
                int flagged;
                // The event is flagged when it carries flagParamKey, or when the bundle override
                // is set and the session maximum is below the maxConcurrentJobs flag.
                if (hasFlagParam) {
                    flagged = 1;
                } else {
                    boolean hasBundleOverride = getBundleHelper().getBooleanOverride(appEvent.name, appEvent.origin);
                    SessionCounters sessionCounters = getStoreDb().createSession(getDaysSinceEpoch(), appEvent.name,
                            false, false, false, false, false);
                    if (!hasBundleOverride || sessionCounters.maximum >= this.app.getFlags().getIntFlag(appEvent.name,
                            FlagRegistry.maxConcurrentJobs)) {
                        flagged = 0;
                    } else {
                        flagged = 1;
                    }
                }
                eventStore.checkOnWorkerThread();
                eventStore.checkInitialized();
                Preconditions.checkNotNull(appEvent);
                Preconditions.checkNotEmpty(appEvent.name);
                byte[] eventBytes = eventStore.runner.getEventHelper().toEventProto(appEvent).toByteArray();
                ContentValues eventValues = new ContentValues();
                eventValues.put(appIdColumn, appEvent.name);
                eventValues.put(Array.get(stringTable, 140).toString(), appEvent.origin);
                eventValues.put(Array.get(stringTable, 141).toString(), Long.valueOf(appEvent.timestamp));
                eventValues.put(hashColumn, Long.valueOf(hash));
                eventValues.put(Array.get(stringTable, 60).toString(), eventBytes);
                eventValues.put(Array.get(stringTable, 142).toString(), Integer.valueOf(flagged));
                try {
                    // insert returns -1 on failure. Only a successful insert resets currentTime to
                    // 0.
                    if (eventStore.getWritableDatabase().insert(eventsTable, null, eventValues) == -1L) {
                        eventStore.appComponent.getLogger().getErrorLogger()
                                .logWithArg(Array.get(stringTable, 143).toString(), Logger2.wrapString(appEvent.name));
                    } else {
                        this.currentTime = 0L;
                    }
                } catch (SQLiteException e) {
                    eventStore.appComponent.getLogger().getErrorLogger()
                            .logWithTwoArgs(Array.get(stringTable, 144).toString(), Logger2.wrapString(appEvent.name), e);
                }
            }
            getStoreDb().setTransactionSuccessful2();
        } finally {
            getStoreDb().endTransaction2();
        }
        // Scheduling happens after the transaction ends, so it sees the committed rows. Early
        // returns skip it.
        scheduleUpload();
        LevelLogger verboseLogger = this.app.getLogger().getVerboseLogger();
        // Adding 500,000 ns rounds to the nearest millisecond, so 2,600,000 ns becomes 3 ms.
        Long elapsedMs = (System.nanoTime() - nanoTime + 500000L) / 1000000L;
        verboseLogger.logWithArg(Array.get(stringTable, 147).toString(), elapsedMs);
    }
}
