package app.oblanex.session;

import app.integrity.util.Provider2;
import app.integrity.util.Provider;
import c.g.a.e.a.b.a1;
import java.util.concurrent.Executor;

import app.integrity.util.DoubleCheck;

/**
 * Builds one object chosen by kind; the provider fields mean different things per kind.
 */
public final class ServiceFactory implements Provider {
    private static String[] lookupStrings;
    // Selects which object get() builds: 0 for the session manager (a1), otherwise SliceExtractor.
    public final int kind;
    public final Provider managerProvider;
    public final Provider sessionStoreProvider;
    public final Provider serviceOrExtractorProvider;
    public final Provider executorOrServiceProvider;

    public ServiceFactory(Provider<DiskCache> managerProvider, Provider<CacheResult> sessionStoreProvider, Provider<ProgressTracker> serviceProvider, Provider<Executor> executorProvider) {
        this.kind = 0;
        this.managerProvider = managerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.serviceOrExtractorProvider = serviceProvider;
        this.executorOrServiceProvider = executorProvider;
    }

    /**
     * overloadMarker is ignored; it only gives this four-provider constructor a distinct
     * signature.
     */
    public ServiceFactory(Provider<DiskCache> managerProvider, Provider<CacheResult> sessionStoreProvider, Provider<AssetPackStateReceiver> extractorProvider, Provider<ProgressTracker> serviceProvider, byte[] overloadMarker) {
        this.kind = 1;
        this.managerProvider = managerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.serviceOrExtractorProvider = extractorProvider;
        this.executorOrServiceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        // For kind 1 the third provider is the extractor and the fourth the service; kind 0 swaps
        // those roles.
        if (this.kind != 0) {
            Object manager = this.managerProvider.get();
            // Only the manager and service are fetched now; the others go on wrapped by
            // DoubleCheck.lazy.
            Provider2 sessionStore = DoubleCheck.lazy(this.sessionStoreProvider);
            Provider2 extractor = DoubleCheck.lazy(this.serviceOrExtractorProvider);
            Object service = this.executorOrServiceProvider.get();
            // The casts throw ClassCastException if a provider yields the wrong type.
            return new SliceExtractor((DiskCache) manager, sessionStore, extractor, (ProgressTracker) service);
        }
        Object manager = this.managerProvider.get();
        Provider2 sessionStore = DoubleCheck.lazy(this.sessionStoreProvider);
        Object service = this.serviceOrExtractorProvider.get();
        Provider2 executor = DoubleCheck.lazy(this.executorOrServiceProvider);
        return new a1((DiskCache) manager, sessionStore, (ProgressTracker) service, executor);
    }
}
