package app.analytics.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import app.packages.PackageHelperProvider;
import app.service.connection.Preconditions;
import java.util.List;
import java.util.Map;

/**
 * Handles app requests and conditional properties against the SQLite
 * {@link DatabaseStore}, on the task-executor thread.
 */
public final class ServiceRunner implements AnalyticsSink {

    // String table, read by index
    private static String[] lookupStrings;

    public ConnectivityReceiver callback2;
    public RestrictedStorageHelper listener;

    public final ConfigStore bundleHelper;
    public boolean closed;
    public boolean databaseLocked;
    public final ProtoUtils eventHelper;
    public long lastActivityTime;
    public long currentTime;
    public int eventCount;
    public List<Long> pendingIds;
    public IntervalScheduler uploader;
    public DatabaseStore database;
    public BatchLoader attributeStore;
    public boolean batchInProgress = false;
    public final MeasurementManager app;
    public final NetworkConnectionHelper clientConfig;
    public List<Long> deletedIds;
    /** Settings per package name. */
    public final Map<String, ConsentSettings> cachedSettings;

    /**
     * Handles a request for an app. Inactive requests only update the stored app
     * metadata; active ones also sync the stored property, check for changed
     * identifiers and versions, and record the first-open or repeat-open events,
     * all inside one transaction.
     */
    public final void processEvent(RequestInfo request) {
        String STR_1 = lookupStrings[232].toString();
        String STR_2 = lookupStrings[233].toString();
        String STR_3 = lookupStrings[234].toString();
        String STR_4 = lookupStrings[235].toString();
        String STR_5 = lookupStrings[158].toString();

        app.getTaskExecutor().checkOnThread();
        checkInitialized();
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.packageName);

        // Requests without usable identifiers return before anything is written.
        if (!hasUsableIdentifiers(request)) {
            return;
        }

        // Reset the first open time when the stored record has no instance id
        // but the request carries an origin.
        SessionState storedSession = getStoreDb().findItem(request.packageName);
        // This runs before the active check and outside the transaction, so inactive requests
        // reset the first open time too.
        if (storedSession != null
                && TextUtils.isEmpty(storedSession.getFirebaseInstanceId())
                && !TextUtils.isEmpty(request.origin)) {
            storedSession.setFirstOpenTime(0L);
            getStoreDb().storeEvent(storedSession);
            getBundleHelper().removeConfig(request.packageName);
        }

        if (!request.active) {
            // Inactive requests stop after the metadata update, with no property sync and no
            // events.
            createOrUpdateAppMetadata(request);
            return;
        }

        // Prefer the provided timestamp; fall back to wall clock.
        long timestamp = request.triggerTimeoutMillis;
        // 0 means the request gave no time. The chosen timestamp is used for every value and entry
        // written below.
        if (timestamp == 0L) {
            timestamp = app.getClock().currentTimeMillis();
        }
        app.getConnectionStore().refresh();

        int type = request.priority;
        // Only priorities 0 and 1 are known. Anything else is logged and handled as 0, the
        // non-repeat path.
        if (type != 0 && type != 1) {
            app.getLogger().getWarnLogger().logWithTwoArgs(
                    lookupStrings[236].toString(),
                    Logger2.wrapString(request.packageName),
                    type);
            type = 0;
        }

        // Everything up to markTransactionSuccessful belongs to one transaction. An exception
        // skips the mark, and endTransaction2 in finally then ends the transaction unmarked.
        getStoreDb().beginTransaction2();
        try {
            // Check / sync the package-specific property
            EventRecord storedRecord = getStoreDb().findEntry(request.packageName, lookupStrings[9].toString());
            // The property is synced only while nothing is stored, or while the stored record has
            // the same origin string this method writes with. A record written under another
            // origin is left untouched.
            if (storedRecord == null || lookupStrings[75].toString().equals(storedRecord.origin)) {
                Boolean isActive = request.valueFlag;
                if (isActive != null) {
                    ParcelableValue newValue = new ParcelableValue(lookupStrings[9].toString(),
                            timestamp,
                            isActive.booleanValue() != false ? 1L : 0L,
                            lookupStrings[75].toString());
                    // Only a changed value is written, so repeated requests with the same flag add
                    // nothing.
                    if (storedRecord == null || !storedRecord.value.equals(newValue.value)) {
                        storeEvent(newValue, request);
                    }
                } else if (storedRecord != null) {
                    storeAttribute(new ParcelableValue(lookupStrings[9].toString(),
                            timestamp, (Object) null, lookupStrings[75].toString()), request);
                }
            }

            SessionState currentSession = getStoreDb().findItem(request.packageName);
            if (currentSession != null) {
                // Identifiers changed: drop all stored data of the package
                if (app.getUtils().identifiersChanged(request.origin, currentSession.getFirebaseInstanceId(),
                        request.payloadName, currentSession.getAdwordsId())) {
                    app.getLogger().getWarnLogger().logWithArg(
                            lookupStrings[237].toString(),
                            Logger2.wrapString(currentSession.getPackageName()));
                    DatabaseStore store = getStoreDb();
                    String packageName = currentSession.getPackageName();
                    store.ensureInitialized();
                    store.ensureOnThread();
                    Preconditions.checkNotEmpty(packageName);
                    // A SQLiteException here is only logged. The outer transaction goes on,
                    // currentSession is still cleared, and the version check below is skipped.
                    try {
                        SQLiteDatabase db = store.getWritableDatabase();
                        String STR_6 = lookupStrings[217].toString();
                        String STR_7 = lookupStrings[218].toString();
                        String STR_8 = lookupStrings[219].toString();
                        String STR_9 = lookupStrings[216].toString();
                        String STR_10 = lookupStrings[70].toString();
                        String STR_11 = lookupStrings[139].toString();
                        String STR_12 = lookupStrings[238].toString();
                        String STR_13 = lookupStrings[239].toString();
                        String STR_14 = lookupStrings[220].toString();
                        String STR_15 = lookupStrings[179].toString();
                        // STR_5 is the where clause for every delete.
                        String whereClause = STR_5;
                        // Every table is cleared with the same where clause and the package name
                        // as its only argument. The total is the sum of rows removed from all of
                        // them and is logged only when above zero.
                        int deletedRows = db.delete(STR_6, whereClause, new String[]{packageName}) +
                                db.delete(STR_7, whereClause, new String[]{packageName}) +
                                db.delete(STR_8, whereClause, new String[]{packageName}) +
                                db.delete(STR_9, whereClause, new String[]{packageName}) +
                                db.delete(STR_10, whereClause, new String[]{packageName}) +
                                db.delete(STR_11, whereClause, new String[]{packageName}) +
                                db.delete(STR_12, whereClause, new String[]{packageName}) +
                                db.delete(STR_13, whereClause, new String[]{packageName}) +
                                db.delete(STR_14, whereClause, new String[]{packageName}) +
                                db.delete(STR_15, whereClause, new String[]{packageName});
                        if (deletedRows > 0) {
                            store.appComponent.getLogger().getVerboseLogger().logWithTwoArgs(
                                    lookupStrings[240].toString(), packageName, deletedRows);
                        }
                    } catch (SQLiteException e) {
                        store.appComponent.getLogger().getErrorLogger().logWithTwoArgs(
                                lookupStrings[241].toString(),
                                Logger2.wrapString(packageName), e);
                    }
                    // Clearing the session skips the version check below. The stats read further
                    // down do not depend on it.
                    currentSession = null;
                }
            }

            if (currentSession != null) {
                // -2147483648 marks an unset value
                boolean timeChanged = currentSession.getLastExperimentTime() != -2147483648L
                        && currentSession.getLastExperimentTime() != request.creationTimestamp;
                boolean labelChanged = currentSession.getLastExperimentTime() == -2147483648L
                        && currentSession.getVersionLabel() != null
                        && !currentSession.getVersionLabel().equals(request.versionLabel);
                if (timeChanged | labelChanged) {
                    Bundle changeParams = new Bundle();
                    // The event carries the stored label, which is the value from before this
                    // request.
                    changeParams.putString(lookupStrings[242].toString(), currentSession.getVersionLabel());
                    logEvent(new ParcelableEntry(
                            lookupStrings[243].toString(),
                            new BundleWrapper(changeParams),
                            lookupStrings[75].toString(),
                            timestamp), request);
                }
            }

            // currentSession was read before this call, so the check above compares against what
            // was stored before this request.
            createOrUpdateAppMetadata(request);

            EventStats stats;
            boolean isRepeat = false;

            // Type 0 reads stats under the name the first-open branch dispatches (index 244). Type
            // 1 reads under the name the repeat branch dispatches (index 245).
            if (type == 0) {
                stats = getStoreDb().readRecord(request.packageName, lookupStrings[244].toString());
            } else {
                stats = getStoreDb().readRecord(request.packageName, lookupStrings[245].toString());
                isRepeat = true;
            }

            // The install events are recorded only while no stats exist under that name. Otherwise
            // at most the triggerEventActive entry is sent.
            if (stats == null) {
                // Start of the next full hour
                long reminderMs = timestamp / 3600000L + 1L;
                // Integer division drops to the hour before adding one, so an exact boundary still
                // moves on. For example, 7,200,500 ms gives 2 + 1 = 3 hours, which is 10,800,000
                // ms, and 7,200,000 ms also gives 10,800,000 ms.
                reminderMs *= 3600000L;
                String STR_6 = lookupStrings[246].toString();
                String STR_7 = lookupStrings[23].toString();
                String STR_8 = lookupStrings[19].toString();
                String STR_9 = lookupStrings[12].toString();

                if (isRepeat) {
                    storeEvent(new ParcelableValue(lookupStrings[253].toString(),
                            timestamp, reminderMs, lookupStrings[75].toString()), request);

                    app.getTaskExecutor().checkOnThread();
                    checkInitialized();
                    Bundle eventParams = new Bundle();
                    eventParams.putLong(STR_8, 1L);
                    eventParams.putLong(STR_7, 1L);
                    eventParams.putLong(STR_9, 1L);
                    if (request.secondFlag) {
                        eventParams.putLong(STR_6, 1L);
                    }

                    storeAndDispatch(new ParcelableEntry(
                            lookupStrings[245].toString(),
                            new BundleWrapper(eventParams),
                            lookupStrings[75].toString(),
                            timestamp), request);
                } else {
                    storeEvent(new ParcelableValue(lookupStrings[247].toString(),
                            timestamp, reminderMs, lookupStrings[75].toString()), request);

                    app.getTaskExecutor().checkOnThread();
                    app.getSessionTracker().resetSession(request.packageName);
                    app.getTaskExecutor().checkOnThread();
                    checkInitialized();

                    Bundle eventParams = new Bundle();
                    eventParams.putLong(STR_8, 1L);
                    eventParams.putLong(STR_7, 1L);
                    // These four keys start at 0 so the bundle always holds them. The package and
                    // counter checks below only raise them.
                    eventParams.putLong(STR_4, 0L);
                    eventParams.putLong(STR_3, 0L);
                    eventParams.putLong(STR_2, 0L);
                    eventParams.putLong(STR_1, 0L);
                    eventParams.putLong(STR_9, 1L);
                    if (request.secondFlag) {
                        eventParams.putLong(STR_6, 1L);
                    }

                    DatabaseStore store = getStoreDb();
                    String packageName = request.packageName;
                    Preconditions.checkNotEmpty(packageName);
                    store.ensureOnThread();
                    store.ensureInitialized();
                    long counterValue = store.incrementCounter(packageName,
                            lookupStrings[248].toString());

                    // Without a PackageManager, no install value is stored and the update and
                    // system keys keep 0.
                    if (app.getContext().getPackageManager() == null) {
                        app.getLogger().getErrorLogger().logWithArg(
                                lookupStrings[249].toString(),
                                Logger2.wrapString(request.packageName));
                    } else {
                        PackageInfo info = null;
                        // A NameNotFoundException leaves info null, which skips both the update
                        // key and the install value.
                        try {
                            info = PackageHelperProvider.getPackageHelper(app.getContext())
                                    .getPackageInfo(request.packageName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            app.getLogger().getErrorLogger().logWithTwoArgs(
                                    lookupStrings[250].toString(),
                                    Logger2.wrapString(request.packageName), e);
                        }
                        if (info != null) {
                            // A firstInstallTime of 0 is treated as unknown, so neither the update
                            // key nor the install value is written.
                            if (info.firstInstallTime != 0L) {
                                boolean isUpdate = info.firstInstallTime != info.lastUpdateTime;
                                // An update always sets STR_4 while updateCounterCheck is off.
                                // With the flag on, STR_4 is set only when the counter returned 0.
                                if (isUpdate && (!app.getFlags()
                                        .isEnabled(null, FlagRegistry.updateCounterCheck)
                                        || counterValue == 0L)) {
                                    eventParams.putLong(STR_4, 1L);
                                }
                                ParcelableValue installValue = new ParcelableValue(
                                        lookupStrings[251].toString(),
                                        timestamp,
                                        isUpdate ? 0L : 1L,
                                        lookupStrings[75].toString());
                                storeEvent(installValue, request);
                            }
                        }

                        ApplicationInfo info2 = null;
                        try {
                            info2 = PackageHelperProvider.getPackageHelper(app.getContext())
                                    .getApplicationInfo(request.packageName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            app.getLogger().getErrorLogger().logWithTwoArgs(
                                    lookupStrings[252].toString(),
                                    Logger2.wrapString(request.packageName), e);
                        }
                        if (info2 != null) {
                            // These are separate bits, so an updated system app sets both keys.
                            if ((info2.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                                eventParams.putLong(STR_2, 1L);
                            }
                            if ((info2.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                                eventParams.putLong(STR_1, 1L);
                            }
                        }
                    }

                    // A negative counter leaves the 0 set above in place.
                    if (counterValue >= 0L) {
                        eventParams.putLong(STR_3, counterValue);
                    }

                    storeAndDispatch(new ParcelableEntry(
                            lookupStrings[244].toString(),
                            new BundleWrapper(eventParams),
                            lookupStrings[75].toString(),
                            timestamp), request);
                }

                // This entry is sent after the install event, and only when trackingEnabled is off
                // for this package.
                if (!app.getFlags().isEnabled(request.packageName, FlagRegistry.trackingEnabled)) {
                    Bundle extraParams = new Bundle();
                    extraParams.putLong(STR_9, 1L);
                    extraParams.putLong(lookupStrings[11].toString(), 1L);
                    storeAndDispatch(new ParcelableEntry(
                            lookupStrings[13].toString(),
                            new BundleWrapper(extraParams),
                            lookupStrings[75].toString(),
                            timestamp), request);
                }
            } else if (request.triggerEventActive) {
                storeAndDispatch(new ParcelableEntry(
                        lookupStrings[254].toString(),
                        new BundleWrapper(new Bundle()),
                        lookupStrings[75].toString(),
                        timestamp), request);
            }

            getStoreDb().markTransactionSuccessful();
        } finally {
            getStoreDb().endTransaction2();
        }
    }

    // ─── Conditional-property handling ──────────────────────────

    /**
     * Looks up the {@link RequestInfo} for the parcel's app and applies the
     * parcel when one is found.
     */
    public final void handleConditionalProperty(EventParcel parcel) {
        RequestInfo appInfo = buildAppInfo(parcel.name);
        // A parcel whose app yields no RequestInfo is dropped without logging.
        if (appInfo != null) {
            applyConditionalProperty(parcel, appInfo);
        }
    }

    /**
     * Stores a conditional property inside one transaction. An earlier active
     * record for the same name hands over its state; a parcel without a source
     * becomes active at once and fires its trigger entry.
     */
    public final void applyConditionalProperty(EventParcel parcel, RequestInfo request) {
        Preconditions.checkNotNull(parcel);
        Preconditions.checkNotEmpty(parcel.name);
        Preconditions.checkNotNull(parcel.tag);
        Preconditions.checkNotNull(parcel.property);
        Preconditions.checkNotEmpty(parcel.property.name);
        app.getTaskExecutor().checkOnThread();
        checkInitialized();

        if (!hasUsableIdentifiers(request)) {
            return;
        }
        if (!request.active) {
            createOrUpdateAppMetadata(request);
            return;
        }

        // Fields are reassigned on this new EventParcel, not on the caller's parcel.
        EventParcel attached = new EventParcel(parcel);
        boolean fireTrigger = false;
        // The record starts inactive. It becomes active only by taking over an active record or by
        // having no source.
        attached.enabled = false;
        getStoreDb().beginTransaction2();
        try {
            EventParcel previous = getStoreDb()
                    .findRecord(attached.name, attached.property.name);

            // A tag mismatch is only logged. If the earlier record is active, its tag replaces the
            // new one below.
            if (previous != null && !previous.tag.equals(attached.tag)) {
                app.getLogger().getWarnLogger().logWithThreeArgs(
                        lookupStrings[255].toString(),
                        app.getDatabaseManager().formatName(attached.property.name),
                        attached.tag,
                        previous.tag);
            }

            // Take over the fields of the prior record if it was active
            if (previous != null && previous.enabled) {
                attached.tag = previous.tag;
                attached.startTime = previous.startTime;
                attached.endTime = previous.endTime;
                attached.source = previous.source;
                attached.endMarker = previous.endMarker;
                attached.enabled = true;
                // Only the value is new. The timestamp and origin of the earlier property are
                // kept.
                ParcelableValue property = attached.property;
                attached.property = new ParcelableValue(property.name, previous.property.timestamp,
                        property.getValue(), previous.property.origin);
            } else if (TextUtils.isEmpty(attached.source)) {
                ParcelableValue property = attached.property;
                attached.property = new ParcelableValue(property.name, attached.startTime,
                        property.getValue(), attached.property.origin);
                attached.enabled = true;
                fireTrigger = true;
            }

            // Store the record for the property if active
            if (attached.enabled) {
                ParcelableValue property = attached.property;
                EventRecord record = new EventRecord(attached.name, attached.tag,
                        property.name, property.timestamp, property.getValue());
                // A failed save is only logged, and the transaction is still marked successful.
                if (getStoreDb().saveRecord(record)) {
                    app.getLogger().getDebugLogger().logWithThreeArgs(
                            lookupStrings[256].toString(),
                            attached.name,
                            app.getDatabaseManager().formatName(record.event),
                            record.value);
                } else {
                    app.getLogger().getErrorLogger().logWithThreeArgs(
                            lookupStrings[257].toString(),
                            Logger2.wrapString(attached.name),
                            app.getDatabaseManager().formatName(record.event),
                            record.value);
                }

                // The trigger fires only on activation without a source and only when endMarker is
                // set. It is stamped with startTime.
                if (fireTrigger && attached.endMarker != null) {
                    handleEvent(new ParcelableEntry(
                            attached.endMarker, attached.startTime), request);
                }
            }

            // Store the property detail
            if (getStoreDb().addDetail(attached)) {
                app.getLogger().getDebugLogger().logWithThreeArgs(
                        lookupStrings[258].toString(),
                        attached.name,
                        app.getDatabaseManager().formatName(attached.property.name),
                        attached.property.getValue());
            } else {
                app.getLogger().getErrorLogger().logWithThreeArgs(
                        lookupStrings[259].toString(),
                        Logger2.wrapString(attached.name),
                        app.getDatabaseManager().formatName(attached.property.name),
                        attached.property.getValue());
            }

            getStoreDb().markTransactionSuccessful();
        } finally {
            getStoreDb().endTransaction2();
        }
    }
}
