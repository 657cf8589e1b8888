/*
 * Builds the measurement components in a fixed order from one ConfigSnapshot and shares them as
 * public final fields, each also reachable through several accessors that return the same object.
 * Construction runs on the caller's thread: each component receives the half-built hub, and some
 * start at once. messageStore, serviceUploader, appInfo and accountInfo wait for
 * initializeServices, which runs once ConfigUpdateTask reaches the executor and then sets
 * initialized. getCollectionStatus combines the uploadEnabled switch, the stored preference and
 * the config, and every is*Enabled or is*Allowed check reduces to that status being 0.
 */
package app.analytics.internal;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import ads.internal.ConfigParcel;
import app.service.connection.Preconditions;

/**
 * The engine's hub: one per process, made by getInstance from the app's context and an optional
 * ConfigParcel. It owns the client components, each built once here; the callers reach each one
 * through an accessor (several files name the same accessor differently). Construction posts a
 * ConfigUpdateTask that starts the components on the worker thread and then runs onStartup.
 */
public final class MeasurementManager implements EventSink {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference before the constructor's writes are visible.
     */
    private static volatile MeasurementManager instance;

    public final Context context;
    public final ConfigSnapshot config;
    public final String appId;
    public final String appName;
    public final String appVersion;
    /**
     * Field initializers run before the constructor body, so the clock is ready when startTime
     * needs it; deviceState below is built at the same point.
     */
    public final Clock clock = DefaultClock.getInstance();
    public final long startTime;
    public final MetadataFlags flags;
    public final AppPreferences preferences;
    public final Logger2 logger;
    public final TaskExecutor taskExecutor;
    public final MeasurementHandler measurementHandler;
    public final BundleFetcher utils;
    public final SafeLogger formatter;
    public final MessageStore messageStore;
    public final ServiceConnector serviceConnector;
    public final ScreenTracker screenTracker;
    public final SessionTimer sessionTimer;
    public final EventManager eventManager;
    public final ServiceUploader serviceUploader;
    public final AppInfo appInfo;
    public final AccountInfo accountInfo;
    private final AtomicInteger componentCount = new AtomicInteger();
    private final AtomicInteger startedCount = new AtomicInteger();
    /**
     * Written only by initializeServices after its four start calls, so true means all of them
     * have returned.
     */
    private volatile boolean initialized;
    /**
     * Starts true, so getCollectionStatus never gives code 1 until setUploadEnabled(false) is
     * called.
     */
    private volatile boolean uploadEnabled = true;
    /**
     * Only its accessor pair reads and writes it; getCollectionStatus does not consult it.
     */
    private volatile boolean collectionEnabled;

    MeasurementManager(ConfigSnapshot config) {
        Preconditions.checkNotNull(config);
        this.config = config;
        this.context = config.context;
        this.appId = config.appId;
        // appName is filled from the config's appInstanceId and appVersion from its origin; the
        // field names don't follow their sources.
        this.appName = config.appInstanceId;
        this.appVersion = config.origin;
        // Example: a sessionId of 1500 gives startTime 1500, and a null sessionId gives the
        // clock's current time in milliseconds.
        this.startTime = config.sessionId != null ? config.sessionId : clock.currentTimeMillis();
        // Each component gets the half-built hub, so it may only rely on those constructed above
        // it; moving a line changes what is still null when that constructor or start call runs.
        this.flags = new MetadataFlags(this);
        this.preferences = new AppPreferences(this);
        preferences.start2();
        this.logger = new Logger2(this);
        logger.start2();
        // Started through the local before the field is set, so anything that calls
        // getTaskExecutor during executor.start2 or earlier gets null.
        TaskExecutor executor = new TaskExecutor(this);
        executor.start2();
        this.taskExecutor = executor;
        this.measurementHandler = new MeasurementHandler(this);
        measurementHandler.start();
        this.utils = new BundleFetcher(this);
        utils.startWithHook();
        this.formatter = new SafeLogger(this);
        formatter.start2();
        this.messageStore = new MessageStore(this);
        // Both are constructed here but not started; messageStore starts later in
        // initializeServices, and this class has no start call for serviceConnector.
        this.serviceConnector = new ServiceConnector(this);
        this.screenTracker = new ScreenTracker(this);
        screenTracker.start();
        this.sessionTimer = new SessionTimer(this);
        sessionTimer.start();
        this.eventManager = new EventManager(this);
        eventManager.start();
        // Screen tracking and launch attribution follow the app's activities from here on.
        if (context.getApplicationContext() instanceof Application) {
            Application application = (Application) context.getApplicationContext();
            // Callbacks that EventManager already holds are reused; new ones are made only when it
            // has none.
            if (eventManager.lifecycleCallbacks == null) {
                eventManager.lifecycleCallbacks = new ActivityLifecycleTracker(eventManager, null);
            }
            // Unregistering first means the callbacks end up registered once, even if they were
            // already registered with the application.
            application.unregisterActivityLifecycleCallbacks(eventManager.lifecycleCallbacks);
            application.registerActivityLifecycleCallbacks(eventManager.lifecycleCallbacks);
        }
        this.serviceUploader = new ServiceUploader(this);
        this.appInfo = new AppInfo(this, config.creationTime);
        this.accountInfo = new AccountInfo(this);
        // Posted last, so every field above is assigned before the task can run on the executor.
        executor.execute(new ConfigUpdateTask(this, config));
    }

    /**
     * The first call makes the hub; later calls hand back the same one. The parcel and session id
     * are read only by the first call.
     */
    public static MeasurementManager getInstance(Context context, ConfigParcel parcel, Long sessionId) {
        // The outer check skips the lock once the hub exists; the inner one, under the class lock,
        // stops two racing first calls from each building a hub.
        if (instance == null) {
            synchronized (MeasurementManager.class) {
                if (instance == null) {
                    instance = new MeasurementManager(new ConfigSnapshot(context, parcel, sessionId));
                }
            }
        }
        return instance;
    }

    /** Fails unless getInstance has made the hub. */
    public static void ensureInstance() {
        Preconditions.checkNotNull(instance);
    }

    /** Runs on the worker: starts the components that wait for it, then marks the hub ready. */
    public static void initializeServices(MeasurementManager manager, ConfigSnapshot config) {
        // messageStore starts before serviceUploader and the flag is set last, so an exception
        // from any start call leaves initialized false.
        manager.getTaskExecutor().stop();
        manager.messageStore.start();
        manager.serviceUploader.start();
        manager.appInfo.startWithHook();
        manager.accountInfo.start2();
        manager.initialized = true;
    }

    /** After the components: logs the start and starts measurement when collection is allowed. */
    public void onStartup(ConfigParcel source) {
        getTaskExecutor().stop();
        // The parcel's name goes to the log, or null when no parcel was given.
        getLogger().getInfoLogger().logWithArg(appInfo.getAppId(), source != null ? source.name : null);
        // Measurement starts only when getCollectionStatus returns 0.
        if (isCollectionAllowed()) {
            eventManager.startAppMeasurement();
        }
    }

    void incrementCounter() {
        componentCount.incrementAndGet();
    }

    void incrementPendingOps() {
        startedCount.incrementAndGet();
    }

    /** Another try at the install referrer (RetryCounterTask counts the tries). */
    public void retry() {
        serviceConnector.bindToService(context.getPackageName());
    }

    /**
     * The answer to the hub's own fetch (an HttpUploadTask, handed on by ServiceLogger on the
     * worker). How the hub reads that answer stands in no file, and nothing in the program starts
     * such a fetch: the outcome goes to the log, under the fetch's key.
     */
    public void handleResponse(String key, int code, Throwable error, byte[] data, Map headers) {
        getTaskExecutor().stop();
        // Only the body's length is logged, 0 when data is null, never its bytes.
        getLogger().getDebugLogger().logWithThreeArgs(key, code, error, data == null ? 0 : data.length);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The readiness checks that the components run before their work (under several names in
     * their files). The hub is whole once it is built, so there is nothing for them to check.
     */
    public void ensureInitialized() {
    }

    public void ensureReady() {
    }

    public void verifyReady() {
    }

    public void prepare() {
    }

    public void checkEnvironment() {
    }

    /**
     * 0 when collection is on; otherwise why not: 1 the app's consent turned uploads off, 3 the
     * stored switch (setAnalyticsEnabled) is off, 8 the front-end's parcel turned it off.
     */
    public int getCollectionStatus() {
        // Checked in order and the first failing switch wins: with uploadEnabled false and the
        // stored preference also false, the result is 1, not 3.
        if (!uploadEnabled) {
            return 1;
        }
        Boolean stored = preferences.getAnalyticsEnabled();
        // A null preference, one never set, does not block collection.
        if (stored != null && !stored) {
            return 3;
        }
        // A null bundleFlag counts as allowed; only config.enabled false or an explicit FALSE
        // gives 8.
        if (!config.enabled || Boolean.FALSE.equals(config.bundleFlag)) {
            return 8;
        }
        return 0;
    }

    public boolean isEnabled() {
        return getCollectionStatus() == 0;
    }

    public boolean isCollectionAllowed() {
        return isEnabled();
    }

    public boolean isUploadAllowed() {
        return isEnabled();
    }

    public boolean isMeasurementEnabled() {
        return isEnabled();
    }

    /**
     * Unlike isUploadAllowed, this reads the raw switch alone, so it can be true while the stored
     * preference or the config blocks collection.
     */
    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public void setUploadEnabled(boolean enabled) {
        uploadEnabled = enabled;
    }

    public boolean isCollectionEnabled() {
        return collectionEnabled;
    }

    public void setCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /**
     * Whether the hub runs inside a measurement service of its own: it doesn't, the hub is the
     * app's, in the app's process (the front-end's dynamic module never loads: its name is hidden).
     */
    public boolean isServiceMode() {
        return false;
    }

    /** The engine's classes come from its own loader, the app's. */
    public boolean isAnalyticsEnabled() {
        return !isServiceMode();
    }

    public boolean isAppIdEmpty() {
        // True for a null appId as well as an empty one.
        return android.text.TextUtils.isEmpty(appId);
    }

    public boolean isLoggingEnabled() {
        // Reports whether the logger has started, not any log level.
        return logger.isStarted();
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /** The package whose resources hold the app's ids: the front-end's, else the app's own. */
    public String getSessionSource() {
        return config.referrer;
    }

    public ConfigSnapshot getContextConfig() {
        return config;
    }

    public ConfigSnapshot getEnvironment() {
        return config;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public Context context() {
        return context;
    }

    @Override
    public Clock getClock() {
        return clock;
    }

    public Clock clock() {
        return clock;
    }

    @Override
    public Logger2 getLogger() {
        return logger;
    }




    /** The logger once it has started, else null (a log call from a half-built hub). */
    public Logger2 getLoggerOrNull() {
        return logger != null && logger.isStarted() ? logger : null;
    }

    @Override
    public TaskExecutor getTaskExecutor() {
        return taskExecutor;
    }

    public TaskExecutor getScheduler() {
        return taskExecutor;
    }

    public TaskExecutor scheduler() {
        return taskExecutor;
    }

    /** Null while the hub is still being built. */
    public TaskExecutor getTaskExecutorRef() {
        return taskExecutor;
    }

    public MetadataFlags getFlags() {
        return flags;
    }

    public MetadataFlags getConfig() {
        return flags;
    }

    public MetadataFlags getSettings() {
        return flags;
    }

    public MetadataFlags getMetadataFlags() {
        return flags;
    }

    public MetadataFlags getTimeUtils() {
        return flags;
    }

    public MetadataFlags getFlagSource() {
        return flags;
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    public AppPreferences getPrefs() {
        return preferences;
    }

    public AppPreferences getPreferenceStore() {
        return preferences;
    }

    @Override
    public BundleFetcher getUtils() {
        return utils;
    }

    public BundleFetcher getBundleFetcher() {
        return utils;
    }

    public BundleFetcher getMeasurementUtils() {
        return utils;
    }

    public BundleFetcher getFetcher() {
        return utils;
    }

    public BundleFetcher getServiceHelper() {
        return utils;
    }

    public BundleFetcher getBundleSender() {
        return utils;
    }

    public SafeLogger getFormatter() {
        return formatter;
    }

    public SafeLogger getLogFormatter() {
        return formatter;
    }

    public SafeLogger getDatabaseManager() {
        return formatter;
    }

    public SafeLogger getNameFormatter() {
        return formatter;
    }

    public SafeLogger nameFormatter() {
        return formatter;
    }

    public SafeLogger getSanitizer() {
        return formatter;
    }

    public SafeLogger getSerializer() {
        return formatter;
    }

    public SafeLogger getHelper() {
        return formatter;
    }

    public SafeLogger getDiagnostics() {
        return formatter;
    }

    public SafeLogger getStoreDb() {
        return formatter;
    }

    public MeasurementHandler getConfigManager() {
        return measurementHandler;
    }

    public MeasurementHandler getMeasurementHandler() {
        return measurementHandler;
    }

    public SessionTimer getLifecycleHandler() {
        return sessionTimer;
    }

    public ScreenTracker getTaskScheduler() {
        return screenTracker;
    }

    public ScreenTracker getScreenService() {
        return screenTracker;
    }

    public ScreenTracker eventTracker() {
        return screenTracker;
    }

    public EventManager getEventLogger() {
        return eventManager;
    }

    public EventManager eventLogger() {
        return eventManager;
    }

    public EventManager getEvents() {
        return eventManager;
    }

    public EventManager getEventProcessor() {
        return eventManager;
    }

    public ServiceUploader getMessageStore() {
        return serviceUploader;
    }

    public MessageStore getMetadataManager() {
        return messageStore;
    }

    public ServiceConnector getSessionTracker() {
        return serviceConnector;
    }

    public AppInfo getAppInfoProvider() {
        return appInfo;
    }

    /**
     * Set with the other field initializers before the constructor body runs, so it is never null
     * once any component sees the hub.
     */
    private final DeviceState deviceState = new DeviceState();

    public AccountInfo getConnectionStore() {
        return accountInfo;
    }

    public DeviceState getDeviceState() {
        return deviceState;
    }
}
