/*
 * Coordinates asset pack housekeeping: an on/off setting that can start an extraction run, cleanup
 * of the disk cache, and syncing that cache against a pack list from the state store.
 * Collaborators arrive through the constructor, and background work goes to the injected executor,
 * taken from its provider on each use. fetchPackList sends the cached entry timestamps out and, on
 * success, lets PackListCallback prune the cache. Failures only reach the shared logger through
 * LoggingFailureListener.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a1;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.util.List;
import java.util.concurrent.Executor;

import app.cache.FlagCache;
import app.info.AppInfo;
import app.integrity.util.Logger2;
import app.integrity.util.Provider2;
import app.tasks2.Task;

import app.strings.StringDecoder;

public final class ExtractionCoordinator {
    /**
     * Static so that logFailure can use it without an instance; its tag is set once in the static
     * block.
     */
    public static final Logger2 logger;
    private static String[] encodedStrings;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DiskCache registry;
    public final Provider2<CacheResult> stateProvider;
    public final AssetPackStateReceiver settings;
    public final AppInfo notifier;
    public final a1 extractor;
    public final ProgressTracker config;
    public final IntentHolder storageHelper;
    public final Provider2<Executor> executorProvider;
    public final FlagCache activityTracker;

    static {
        String[] rawValues = {"ScKit-1e1016e387d615593fc2d8019ca88bdc7cf41b734b71cc317c3a369c286f74df",
                "ScKit-e90cbf63ebbd500c5bdc1b75324d695081671132b3548625ecd638e549116753e7110b9519d11615bacfd706f99d4582"};
        String[] decoded = new String[2];
        for (int i = 0; i < 2; i++) {
            decoded[i] = StringDecoder.decode(rawValues[i]);
        }
        encodedStrings = decoded;
        // Created only after the message table is filled, because its tag is the table's first
        // entry.
        logger = new Logger2(Array.get(encodedStrings, 0).toString());
    }

    public ExtractionCoordinator(DiskCache diskCache, Provider2<CacheResult> stateProvider, AssetPackStateReceiver assetPackStateReceiver, AppInfo appInfo, a1 packSessionManager, ProgressTracker progressTracker, IntentHolder intentHolder, Provider2<Executor> executorProvider, FlagCache flagCache) {
        this.registry = diskCache;
        this.stateProvider = stateProvider;
        this.settings = assetPackStateReceiver;
        this.notifier = appInfo;
        this.extractor = packSessionManager;
        this.config = progressTracker;
        this.storageHelper = intentHolder;
        this.executorProvider = executorProvider;
        this.activityTracker = flagCache;
    }

    public static final void logFailure(Exception exc) {
        // The second table entry is a format pattern that receives the exception as its argument.
        logger.logWarning(String.format(Array.get(encodedStrings, 1).toString(), exc));
    }

    /**
     * The old flag is read before it is overwritten because the start decision compares old and
     * new values. For example, false to true starts a run, while true to true, or any change to
     * false, only stores the flag.
     */
    public final void onStateChanged(boolean enabled) {
        boolean wasEnabled = settings.isEnabled();
        settings.setEnabled(enabled);
        // Only start extraction when switching from disabled to enabled
        if (enabled && !wasEnabled) {
            runExtraction();
        }
    }

    /**
     * Runs three disk cache cleanups in sequence on the calling thread.
     */
    public final void initialize() {
        registry.deleteLongExpired();
        registry.cleanAllEntries();
        registry.cleanTempDir();
    }

    public final void fetchPackList() {
        // The cache's entry timestamps are the input; the task yields a list of strings that the
        // success listener passes to removeStaleEntries.
        Task<List<String>> task = stateProvider.get().startDownloads(registry.getEntryTimestamps());
        Executor executor = executorProvider.get();
        task.addOnSuccessListener(executor, PackListCallback.of(registry));
        task.addOnFailureListener(executorProvider.get(), LoggingFailureListener.INSTANCE);
    }

    public final void runExtraction() {
        // Only submits a DeferredRunner for this coordinator; whether it runs on another thread
        // depends on the injected executor.
        executorProvider.get().execute(new DeferredRunner(this, null));
    }
}
