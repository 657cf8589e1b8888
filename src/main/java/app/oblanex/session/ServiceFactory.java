package app.oblanex.session;

import java.util.concurrent.Executor;

import app.integrity.util.DoubleCheck;
import app.lib.platform.delivery.core.internal.InstanceProvider;
import app.lib.platform.delivery.core.internal.Lazy;

/**
 * Builds one object chosen by kind; the provider fields mean different things per kind.
 */
public final class ServiceFactory implements InstanceProvider {
    private static String[] lookupStrings;
    // Selects which object get() builds: 0 for PackSessionManager, otherwise PackStateHandler.
    public final int kind;
    public final InstanceProvider managerProvider;
    public final InstanceProvider sessionStoreProvider;
    public final InstanceProvider serviceOrExtractorProvider;
    public final InstanceProvider executorOrServiceProvider;

    public ServiceFactory(InstanceProvider<DiskCache> managerProvider, InstanceProvider<CacheResult> sessionStoreProvider, InstanceProvider<RemoteService> serviceProvider, InstanceProvider<Executor> executorProvider) {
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
    public ServiceFactory(InstanceProvider<DiskCache> managerProvider, InstanceProvider<CacheResult> sessionStoreProvider, InstanceProvider<AssetExtractionService> extractorProvider, InstanceProvider<RemoteService> serviceProvider, byte[] overloadMarker) {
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
            Lazy sessionStore = DoubleCheck.lazy(this.sessionStoreProvider);
            Lazy extractor = DoubleCheck.lazy(this.serviceOrExtractorProvider);
            Object service = this.executorOrServiceProvider.get();
            // The casts throw ClassCastException if a provider yields the wrong type.
            return new PackStateHandler((DiskCache) manager, sessionStore, extractor, (RemoteService) service);
        }
        Object manager = this.managerProvider.get();
        Lazy sessionStore = DoubleCheck.lazy(this.sessionStoreProvider);
        Object service = this.serviceOrExtractorProvider.get();
        Lazy executor = DoubleCheck.lazy(this.executorOrServiceProvider);
        return new PackSessionManager((DiskCache) manager, sessionStore, (RemoteService) service, executor);
    }
}
