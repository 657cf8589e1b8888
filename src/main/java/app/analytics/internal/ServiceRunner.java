package app.analytics.internal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import ads.internal.EventFlags;
import ads.internal.EventParam;
import ads.internal.FeatureFlags5;
import ads.internal.FlagHolder;
import ads.internal.ItemListBuilder2;
import ads.internal.ServiceHolder;
import ads.internal.ValueBuilder2;
import app.service.connection.Preconditions;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ServiceRunner implements EventSink {
    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed runner.
     */
    public static volatile ServiceRunner instance;
    // Message strings, looked up by index.
    private static String[] stringTable;
    public DatabaseSession database;
    public Clock callback2;
    public IntervalScheduler uploader;
    public EventFactory attributeStore;
    public Stats listener;
    public AdIdProvider appIdProvider;
    public List<Runnable> pendingTasks;
    public int eventCount;
    public int currentVersion;
    public boolean closed;
    public boolean databaseLocked;
    public List<Long> pendingIds;
    public boolean initialized = false;
    public final Callback callback = new BatchCallback(this);
    public final AppContext app;
    public long lastActivityTime;
    public final DataUtil eventHelper;
    public final RequestClient clientConfig;
    public final AbstractMutableList bundleHelper;
    public final Map<String, Handler2> cachedSettings;

    public ServiceRunner(ContextHolder contextHolder, AppContext unused) {
        Preconditions.checkNotNull(contextHolder);
        this.app = AppContext.getInstance(contextHolder.appContext, null, null);
        this.lastActivityTime = -1L;

        DataUtil helper = new DataUtil(this);
        helper.initialize();
        this.eventHelper = helper;

        RequestClient config = new RequestClient(this);
        config.initialize();
        this.clientConfig = config;

        AbstractMutableList utils = new AbstractMutableList(this);
        utils.initialize();
        this.bundleHelper = utils;

        this.cachedSettings = new HashMap<>();
        // Setup is queued on the task executor instead of run here, so the constructor returns at
        // once. Fields such as database, appIdProvider and uploader are assigned only in
        // initialize and stay null until it has run.
        this.app.getTaskExecutor().execute(new InitRunnable(this, contextHolder));
    }

    /**
     * Double-checked locking; the volatile instance field lets the unsynchronized first check see
     * a fully built object. Only the context from the first call is used, and later calls return
     * the same instance whatever context they pass.
     */
    public static ServiceRunner getInstance(Context appContext) {
        Preconditions.checkNotNull(appContext);
        Preconditions.checkNotNull(appContext.getApplicationContext());
        if (instance == null) {
            synchronized (ServiceRunner.class) {
                if (instance == null) {
                    ContextHolder contextHolder = new ContextHolder(appContext);
                    instance = new ServiceRunner(contextHolder, null);
                }
            }
        }
        return instance;
    }

    public static void initialize(ServiceRunner runner, ContextHolder contextHolder) {
        runner.app.getTaskExecutor().stop();

        DatabaseSession database = new DatabaseSession(runner);
        database.initialize();
        runner.database = database;

        runner.app.getFlags().setCipher(runner.bundleHelper);

        AdIdProvider appIdProvider = new AdIdProvider(runner);
        appIdProvider.initialize();
        runner.appIdProvider = appIdProvider;

        EventFactory attributeStore = new EventFactory(runner);
        attributeStore.initialize();
        runner.attributeStore = attributeStore;

        Stats listener = new Stats(runner);
        listener.initialize();
        runner.listener = listener;

        IntervalScheduler uploader = new IntervalScheduler(runner);
        uploader.initialize();
        runner.uploader = uploader;

        runner.callback2 = new Clock(runner);

        // A mismatch is only logged. Initialization still completes.
        if (runner.eventCount != runner.currentVersion) {
            EventLogger logger = runner.app.getLogger().getErrorLogger();
            Integer current = runner.eventCount;
            Integer initial = runner.currentVersion;
            logger.logWithTwoArgs(Array.get(stringTable, 0).toString(), current, initial);
        }
        // Set only after every component has been created and assigned.
        runner.initialized = true;
    }

    public static AppContext getMeasurementCore(ServiceRunner runner) {
        return runner.app;
    }

    /**
     * Idempotent: if a parameter with this label already exists, nothing is added. Otherwise two
     * parameters are appended in order, the uid widened to a long and then the package name.
     */
    public static final void appendRecord(ItemListBuilder2 itemBuilder, int uid, String packageName) {
        List<EventParam> params = itemBuilder.getItemsList();
        for (int i = 0; i < params.size(); i++) {
            if (Array.get(stringTable, 1).toString().equals(params.get(i).getName())) {
                return;
            }
        }
        ValueBuilder2 b = EventParam.newBuilder();
        b.setLabel(Array.get(stringTable, 1).toString());
        b.setTimestamp(Long.valueOf(uid));
        EventParam valueParam = (EventParam) b.build();
        ValueBuilder2 b2 = EventParam.newBuilder();
        b2.setLabel(Array.get(stringTable, 2).toString());
        b2.setTag(packageName);
        EventParam packageParam = (EventParam) b2.build();
        itemBuilder.addItem(valueParam);
        itemBuilder.addItem(packageParam);
    }

    /**
     * Acts on the first matching parameter only, passing its index. Without a match the builder is
     * left unchanged. paramName must not be null.
     */
    public static final void removeRecord(ItemListBuilder2 itemBuilder, String paramName) {
        List<EventParam> params = itemBuilder.getItemsList();
        for (int i = 0; i < params.size(); i++) {
            if (paramName.equals(params.get(i).getName())) {
                itemBuilder.setKind(i);
                return;
            }
        }
    }

    /**
     * A null task and an uninitialized task fail with different messages. The second message ends
     * with the task's class.
     */
    public static final void checkComponentInitialized(OneShotTask task) {
        if (task == null) {
            throw new IllegalStateException(Array.get(stringTable, 4).toString());
        }
        if (!task.isInitialized()) {
            String className = String.valueOf(task.getClass());
            throw new IllegalStateException(Array.get(stringTable, 3).toString() + className);
        }
    }

    /**
     * Nothing happens when no app info can be built for the payload's name.
     */
    public final void processEvent(EventPayload payload) {
        RequestInfo requestInfo = this.buildAppInfo(payload.name);
        if (requestInfo != null) {
            this.handleEventForApp(payload, requestInfo);
        }
    }

    /**
     * Does nothing when the request lacks usable identifiers. An inactive request only refreshes
     * app metadata and touches no stored record. Otherwise the metadata update, the record
     * deletion and the re-logged event all share one store transaction.
     */
    public final void handleEventForApp(EventPayload payload, RequestInfo requestInfo) {
        Preconditions.checkNotNull(payload);
        Preconditions.checkNotEmpty(payload.name);
        Preconditions.checkNotNull(payload.info);
        Preconditions.checkNotEmpty(payload.info.origin);
        this.app.getTaskExecutor().stop();
        this.checkInitialized();

        if (this.hasUsableIdentifiers(requestInfo)) {
            if (!requestInfo.active) {
                this.createOrUpdateAppMetadata(requestInfo);
                return;
            }
            this.getStoreDb().beginTransaction2();
            try {
                this.createOrUpdateAppMetadata(requestInfo);
                EventPayload existing = this.getStoreDb().findRecord(payload.name, payload.info.origin);
                if (existing != null) {
                    this.app.getLogger().getDebugLogger().logWithTwoArgs(Array.get(stringTable, 5).toString(), payload.name, this.app.getDatabaseManager().getRecordFor(payload.info.origin));
                    this.getStoreDb().deleteRecords(payload.name, payload.info.origin);
                    // The matching records are always deleted. The entry itself is deleted only
                    // when the stored record asks for it.
                    if (existing.shouldDelete) {
                        this.getStoreDb().deleteEntry(payload.name, payload.info.origin);
                    }
                    if (payload.event != null) {
                        // Null params stay null. Otherwise a copy of the bundle is passed on.
                        Bundle params = payload.event.params != null ? payload.event.params.copyBundle() : null;
                        EventFlags.initialize();
                        // The re-logged event takes its origin from the stored record, not from
                        // the incoming payload.
                        this.handleEvent(this.app.getUtils().createEventRecord(payload.name, payload.event.name, params, existing.origin, payload.event.timestamp, true, false, this.app.getFlags().getBooleanFlag(null, FeatureFlags.eventRecordFlag)), requestInfo);
                    }
                } else {
                    this.app.getLogger().getWarnLogger().logWithTwoArgs(Array.get(stringTable, 6).toString(), ApiLogger.wrapString(payload.name), this.app.getDatabaseManager().getRecordFor(payload.info.origin));
                }
                // Reached only if nothing above threw. An exception skips this call, so
                // endTransaction2 in the finally block runs without the success mark.
                this.getStoreDb().setTransactionSuccessful2();
            } finally {
                this.getStoreDb().endTransaction2();
            }
        }
    }

    /**
     * There are two update modes. With alwaysUpdateAppRecord on, every field is written and the
     * record is saved only if it reports itself dirty. With the flag off, each field is compared
     * and the record is saved only when one of them changed.
     */
    public final AppRecord createOrUpdateAppMetadata(RequestInfo requestInfo) {
        this.app.getTaskExecutor().stop();
        this.checkInitialized();
        Preconditions.checkNotNull(requestInfo);
        Preconditions.checkNotEmpty(requestInfo.packageName);

        AppRecord existingApp = this.getStoreDb().findItem(requestInfo.packageName);
        Handler2 handler2 = Handler2.DEFAULT;
        FeatureFlags5.initialize();
        if (this.app.getFlags().getBooleanFlag(null, FeatureFlags.consentStateEnabled)) {
            Handler2 stored = this.loadEntry(requestInfo.packageName);
            handler2 = stored.combine(Handler2.parse(requestInfo.extraValue));
        }

        FeatureFlags5.initialize();
        // Stays empty when consent is enforced and primary use is not allowed, so no hashed id is
        // computed in that case.
        String appId = "";
        if (!this.app.getFlags().getBooleanFlag(null, FeatureFlags.consentStateEnabled) || handler2.isPrimaryAllowed()) {
            appId = this.appIdProvider.hashAdId(requestInfo.packageName);
        }

        FlagHolder.initialize();
        if (this.app.getFlags().getBooleanFlag(null, FeatureFlags.alwaysUpdateAppRecord)) {
            if (existingApp == null) {
                existingApp = new AppRecord(this.app, requestInfo.packageName);
                FeatureFlags5.initialize();
                if (this.app.getFlags().getBooleanFlag(null, FeatureFlags.consentStateEnabled)) {
                    if (handler2.isSecondaryAllowed()) {
                        existingApp.setGmpAppId(this.getAppInstanceIdIfAllowed(handler2));
                    }
                    if (handler2.isPrimaryAllowed()) {
                        existingApp.setGoogleAppId(appId);
                    }
                } else {
                    existingApp.setGmpAppId(this.generateRandomId());
                    existingApp.setGoogleAppId(appId);
                }
            } else {
                FeatureFlags5.initialize();
                // A new hashed id also replaces the instance id: a fresh random one without
                // consent checks, or one derived from the consent state with them.
                if ((!this.app.getFlags().getBooleanFlag(null, FeatureFlags.consentStateEnabled) || handler2.isPrimaryAllowed()) && !appId.equals(existingApp.getGoogleAppId())) {
                    existingApp.setGoogleAppId(appId);
                    FeatureFlags5.initialize();
                    if (this.app.getFlags().getBooleanFlag(null, FeatureFlags.consentStateEnabled)) {
                        existingApp.setGmpAppId(this.getAppInstanceIdIfAllowed(handler2));
                    } else {
                        existingApp.setGmpAppId(this.generateRandomId());
                    }
                } else {
                    FeatureFlags5.initialize();
                    // An instance id is filled in later only if it is still empty and secondary
                    // use is allowed.
                    if (this.app.getFlags().getBooleanFlag(null, FeatureFlags.consentStateEnabled) && TextUtils.isEmpty(existingApp.getGmpAppId()) && handler2.isSecondaryAllowed()) {
                        String instanceId = this.getAppInstanceIdIfAllowed(handler2);
                        existingApp.setGmpAppId(instanceId);
                    }
                }
            }

            // In this mode the fields below are written even when they are unchanged. Empty names
            // and a zero install time are still skipped.
            existingApp.setFirebaseInstanceId(requestInfo.origin);
            existingApp.setAdwordsId(requestInfo.payloadName);
            ServiceHolder.flush();
            if (this.app.getFlags().getBooleanFlag(existingApp.getPackageName(), FeatureFlags.osVersionEnabled)) {
                existingApp.setOsVersion(requestInfo.extraName);
            }
            if (!TextUtils.isEmpty(requestInfo.timeToLiveEventName)) {
                existingApp.setAppStore(requestInfo.timeToLiveEventName);
            }
            if (requestInfo.triggerTimeout != 0L) {
                existingApp.setInstallTime(requestInfo.triggerTimeout);
            }
            if (!TextUtils.isEmpty(requestInfo.name)) {
                existingApp.setInstallReferrer(requestInfo.name);
            }
            existingApp.setLastExperimentTime(requestInfo.creationTimestamp);
            if (requestInfo.triggerEventName != null) {
                existingApp.setExperimentId(requestInfo.triggerEventName);
            }
            existingApp.setLastDeepLinkTime(requestInfo.timeToLive);
            existingApp.setAppUpdated(requestInfo.active);
            if (!TextUtils.isEmpty(requestInfo.timedOutEventName)) {
                existingApp.setAppInstanceId(requestInfo.timedOutEventName);
            }
            if (!this.app.getFlags().getBooleanFlag(null, FeatureFlags.skipMeasurementTime)) {
                existingApp.setLastMeasurementTime(requestInfo.timedOutTimestamp);
            }
            existingApp.setEnabled(requestInfo.firstFlag);
            existingApp.setConsent(requestInfo.valueFlag);
            existingApp.setTimeZoneOffset(requestInfo.expiryTimestamp);
            if (existingApp.isDirty()) {
                this.getStoreDb().storeEvent(existingApp);
            }
            return existingApp;
        }

        FeatureFlags5.initialize();
        if (this.app.getFlags().getBooleanFlag(null, FeatureFlags.consentStateEnabled)) {
            Handler2 stored = this.loadEntry(requestInfo.packageName);
            handler2 = stored.combine(Handler2.parse(requestInfo.extraValue));
        }

        boolean needsSave = false;
        if (existingApp == null) {
            existingApp = new AppRecord(this.app, requestInfo.packageName);
            FeatureFlags5.initialize();
            if (this.app.getFlags().getBooleanFlag(null, FeatureFlags.consentStateEnabled)) {
                if (handler2.isSecondaryAllowed()) {
                    existingApp.setGmpAppId(this.getAppInstanceIdIfAllowed(handler2));
                }
                if (handler2.isPrimaryAllowed()) {
                    existingApp.setGoogleAppId(appId);
                }
            } else {
                existingApp.setGmpAppId(this.generateRandomId());
                existingApp.setGoogleAppId(appId);
            }
            needsSave = true;
        } else {
            FeatureFlags5.initialize();
            // Without consent checks the instance id is regenerated here regardless of handler2.
            // With them it is replaced only when secondary use is allowed.
            if ((!this.app.getFlags().getBooleanFlag(null, FeatureFlags.consentStateEnabled) || handler2.isPrimaryAllowed()) && !appId.equals(existingApp.getGoogleAppId())) {
                existingApp.setGoogleAppId(appId);
                FeatureFlags5.initialize();
                if (!this.app.getFlags().getBooleanFlag(null, FeatureFlags.consentStateEnabled)) {
                    existingApp.setGmpAppId(this.generateRandomId());
                } else if (handler2.isSecondaryAllowed()) {
                    existingApp.setGmpAppId(this.getAppInstanceIdIfAllowed(handler2));
                }
                needsSave = true;
            } else {
                FeatureFlags5.initialize();
                if (this.app.getFlags().getBooleanFlag(null, FeatureFlags.consentStateEnabled) && TextUtils.isEmpty(existingApp.getGmpAppId()) && handler2.isSecondaryAllowed()) {
                    String instanceId = this.getAppInstanceIdIfAllowed(handler2);
                    existingApp.setGmpAppId(instanceId);
                    needsSave = true;
                }
            }
        }

        if (!TextUtils.equals(requestInfo.origin, existingApp.getFirebaseInstanceId())) {
            existingApp.setFirebaseInstanceId(requestInfo.origin);
            needsSave = true;
        }
        if (!TextUtils.equals(requestInfo.payloadName, existingApp.getAdwordsId())) {
            existingApp.setAdwordsId(requestInfo.payloadName);
            needsSave = true;
        }
        ServiceHolder.flush();
        // This flag is read for the app's own package, unlike the other flags, which are read with
        // a null package.
        if (this.app.getFlags().getBooleanFlag(existingApp.getPackageName(), FeatureFlags.osVersionEnabled)) {
            if (!TextUtils.equals(requestInfo.extraName, existingApp.getOsVersion())) {
                existingApp.setOsVersion(requestInfo.extraName);
                needsSave = true;
            }
        }
        if (!TextUtils.isEmpty(requestInfo.timeToLiveEventName) && !requestInfo.timeToLiveEventName.equals(existingApp.getAppStore())) {
            existingApp.setAppStore(requestInfo.timeToLiveEventName);
            needsSave = true;
        }
        // Zero means no install time was supplied, so the stored value is kept.
        if (requestInfo.triggerTimeout != 0L && requestInfo.triggerTimeout != existingApp.getInstallTime()) {
            existingApp.setInstallTime(requestInfo.triggerTimeout);
            needsSave = true;
        }
        if (!TextUtils.isEmpty(requestInfo.name) && !requestInfo.name.equals(existingApp.getInstallReferrer())) {
            existingApp.setInstallReferrer(requestInfo.name);
            needsSave = true;
        }
        if (requestInfo.creationTimestamp != existingApp.getLastExperimentTime()) {
            existingApp.setLastExperimentTime(requestInfo.creationTimestamp);
            needsSave = true;
        }
        // Only null is skipped here. An empty experiment id still overwrites the stored one,
        // unlike the fields guarded by isEmpty.
        if (requestInfo.triggerEventName != null && !requestInfo.triggerEventName.equals(existingApp.getExperimentId())) {
            existingApp.setExperimentId(requestInfo.triggerEventName);
            needsSave = true;
        }
        if (requestInfo.timeToLive != existingApp.getLastDeepLinkTime()) {
            existingApp.setLastDeepLinkTime(requestInfo.timeToLive);
            needsSave = true;
        }
        if (requestInfo.active != existingApp.isAppUpdated()) {
            existingApp.setAppUpdated(requestInfo.active);
            needsSave = true;
        }
        if (!TextUtils.isEmpty(requestInfo.timedOutEventName) && !requestInfo.timedOutEventName.equals(existingApp.getAppInstanceId())) {
            existingApp.setAppInstanceId(requestInfo.timedOutEventName);
            needsSave = true;
        }
        // With skipMeasurementTime on, the stored last measurement time is never changed.
        if (!this.app.getFlags().getBooleanFlag(null, FeatureFlags.skipMeasurementTime)) {
            if (requestInfo.timedOutTimestamp != existingApp.getLastMeasurementTime()) {
                existingApp.setLastMeasurementTime(requestInfo.timedOutTimestamp);
                needsSave = true;
            }
        }
        if (requestInfo.firstFlag != existingApp.isEnabled()) {
            existingApp.setEnabled(requestInfo.firstFlag);
            needsSave = true;
        }
        if (requestInfo.valueFlag != existingApp.getConsent()) {
            existingApp.setConsent(requestInfo.valueFlag);
            needsSave = true;
        }
        // Zero leaves the stored offset as it is in this path. The always-update path above writes
        // it even when it is zero.
        if (requestInfo.expiryTimestamp != 0L && requestInfo.expiryTimestamp != existingApp.getTimeZoneOffset()) {
            existingApp.setTimeZoneOffset(requestInfo.expiryTimestamp);
            needsSave = true;
        }

        if (needsSave) {
            this.getStoreDb().storeEvent(existingApp);
        }
        return existingApp;
    }

    /**
     * Blocks the caller for up to 30000 ms, which is 30 seconds. A timeout, interrupt or task
     * failure is logged and yields null, so callers must handle a null id.
     */
    public final String fetchAppInstanceId(RequestInfo requestInfo) {
        Future future = this.app.getTaskExecutor().submit(new ValueCallable(this, requestInfo));
        try {
            String result = (String) future.get(30000L, TimeUnit.MILLISECONDS);
            return result;
        } catch (TimeoutException | InterruptedException | ExecutionException exception) {
            EventLogger logger = this.app.getLogger().getErrorLogger();
            Object wrappedPackage = ApiLogger.wrapString(requestInfo.packageName);
            logger.logWithTwoArgs(Array.get(stringTable, 7).toString(), wrappedPackage, exception);
            return null;
        }
    }

    public final void restart(boolean force) {
        this.scheduleUpload();
    }
}
