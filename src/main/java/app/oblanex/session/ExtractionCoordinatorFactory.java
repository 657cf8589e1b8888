/*
 * Holds nine providers and calls none of them until get, so the graph can be wired before any
 * dependency exists. Each get call asks every direct provider again, so whether the parts are
 * shared depends on those providers.
 */
package app.oblanex.session;

import java.util.concurrent.Executor;

import app.cache.FlagCache;
import app.info.AppInfo;
import app.integrity.util.DoubleCheck;
import app.integrity.util.Provider;
import c.g.a.e.a.b.a1;

/**
 * Builds the ExtractionCoordinator of the component graph; the store and executor are passed on
 * lazily, like the other factories do.
 */
public final class ExtractionCoordinatorFactory implements Provider<ExtractionCoordinator> {
    public final Provider<DiskCache> registry;
    public final Provider<CacheResult> stateStore;
    public final Provider<AssetPackStateReceiver> receiver;
    public final Provider<AppInfo> appInfo;
    public final Provider<a1> sessions;
    public final Provider<ProgressTracker> progress;
    public final Provider<IntentHolder> intentHolder;
    public final Provider<Executor> executor;
    public final Provider<FlagCache> flags;

    public ExtractionCoordinatorFactory(Provider<DiskCache> registry, Provider<CacheResult> stateStore,
            Provider<AssetPackStateReceiver> receiver, Provider<AppInfo> appInfo, Provider<a1> sessions,
            Provider<ProgressTracker> progress, Provider<IntentHolder> intentHolder, Provider<Executor> executor,
            Provider<FlagCache> flags) {
        this.registry = registry;
        this.stateStore = stateStore;
        this.receiver = receiver;
        this.appInfo = appInfo;
        this.sessions = sessions;
        this.progress = progress;
        this.intentHolder = intentHolder;
        this.executor = executor;
        this.flags = flags;
    }

    @Override
    public final ExtractionCoordinator get() {
        // Arguments are positional and must match the ExtractionCoordinator constructor's order.
        // Because of the lazy wrappers, the store and executor providers are not called here but
        // only when the coordinator first asks for those values.
        return new ExtractionCoordinator(registry.get(), DoubleCheck.lazy(stateStore), receiver.get(), appInfo.get(),
                sessions.get(), progress.get(), intentHolder.get(), DoubleCheck.lazy(executor), flags.get());
    }
}
