/*
 * Builds either a TaskRunner or an AssetPackStateReceiver from injected providers, depending on
 * which constructor ran. Both constructors fill the same eight Provider fields but store different
 * things in them, and record which layout was used in mode, so a field name identifies only a
 * slot, not its contents. get() branches on mode and casts each slot back to the type its
 * constructor put there, passing some dependencies on as DoubleCheck.lazy wrappers instead of
 * resolving them. Each get() call constructs a new object.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a1;
import android.content.Context;

import java.util.concurrent.Executor;

import app.integrity.util.DoubleCheck;
import app.integrity.util.Provider;
import app.integrity.util.Provider2;

public final class ProviderFactory implements Provider {
    public final Provider storageProvider;
    public final Provider stateProvider;
    public final Provider cacheProvider;
    public final Provider handlerProvider;
    public final Provider eventProvider;
    public final Provider sinkProvider;
    public final Provider workerProvider;
    public final Provider sourceProvider;
    /**
     * 0 for the eight-provider constructor, 1 for the one taking the marker array; get() treats
     * any nonzero value as 1.
     */
    public final int mode;
    private static String[] names;

    public ProviderFactory(Provider<a1> sessionManager, Provider<CacheResult> cacheResult, Provider<SliceExtractor> sliceExtractor, Provider<AssetPackInstaller> assetPackInstaller, Provider<SplitInstaller> splitInstaller, Provider<PackFinalizer> packFinalizer, Provider<CacheWriter> cacheWriter, Provider<ResourceFinder> resourceFinder) {
        this.mode = 0;
        this.storageProvider = sessionManager;
        this.stateProvider = cacheResult;
        this.cacheProvider = sliceExtractor;
        this.handlerProvider = assetPackInstaller;
        this.eventProvider = splitInstaller;
        this.sinkProvider = packFinalizer;
        this.workerProvider = cacheWriter;
        this.sourceProvider = resourceFinder;
    }

    // the byte[] parameter only selects this overload
    public ProviderFactory(Provider<Context> context, Provider<a1> sessionManager, Provider<TaskRunner> taskRunner, Provider<CacheResult> cacheResult, Provider<ProgressTracker> progressTracker, Provider<IntentHolder> intentHolder, Provider<Executor> executor, Provider<Executor> secondExecutor, byte[] marker) {
        this.mode = 1;
        // The slots are reshuffled relative to mode 0: for example, workerProvider holds the
        // session manager here but the cache writer in mode 0, so get() must read every slot
        // according to mode.
        this.storageProvider = context;
        this.workerProvider = sessionManager;
        this.sourceProvider = taskRunner;
        this.stateProvider = cacheResult;
        this.eventProvider = progressTracker;
        this.sinkProvider = intentHolder;
        this.cacheProvider = executor;
        this.handlerProvider = secondExecutor;
    }

    // mode 0 builds a TaskRunner, mode 1 an AssetPackStateReceiver
    @Override
    public final Object get() {
        Object result;
        if (this.mode != 0) {
            // The context slot is cast to ContextProvider, so the Provider<Context> given to the
            // mode 1 constructor must be a ContextProvider, or this line throws
            // ClassCastException.
            Context context = ((ContextProvider)this.storageProvider).get();
            a1 sessionManager = (a1)this.workerProvider.get();
            TaskRunner taskRunner = (TaskRunner)this.sourceProvider.get();
            // cacheResult and both executors are wrapped with DoubleCheck.lazy instead of being
            // resolved here, so the receiver gets Provider2 handles for them.
            Provider2 cacheResult = DoubleCheck.lazy(this.stateProvider);
            ProgressTracker progressTracker = (ProgressTracker)this.eventProvider.get();
            IntentHolder intentHolder = (IntentHolder)this.sinkProvider.get();
            Provider2 executor = DoubleCheck.lazy(this.cacheProvider);
            Provider2 secondExecutor = DoubleCheck.lazy(this.handlerProvider);
            result = new AssetPackStateReceiver(context, sessionManager, taskRunner, cacheResult, progressTracker, intentHolder, executor, secondExecutor);
        } else {
            a1 sessionManager = (a1)this.storageProvider.get();
            Provider2 cacheResult = DoubleCheck.lazy(this.stateProvider);
            SliceExtractor sliceExtractor = (SliceExtractor)this.cacheProvider.get();
            AssetPackInstaller assetPackInstaller = (AssetPackInstaller)this.handlerProvider.get();
            SplitInstaller splitInstaller = (SplitInstaller)this.eventProvider.get();
            PackFinalizer packFinalizer = (PackFinalizer)this.sinkProvider.get();
            CacheWriter cacheWriter = (CacheWriter)this.workerProvider.get();
            ResourceFinder resourceFinder = (ResourceFinder)this.sourceProvider.get();
            result = new TaskRunner(sessionManager, cacheResult, sliceExtractor, assetPackInstaller, splitInstaller, packFinalizer, cacheWriter, resourceFinder);
        }

        return result;
    }

}
