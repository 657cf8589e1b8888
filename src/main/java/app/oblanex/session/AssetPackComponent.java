/*
 * Builds the object graph for asset pack extraction from one AppMetaReader and injects finished
 * objects into the two Play Core services. The constructor wires the providers in a fixed order,
 * and each one is given only providers created above it. The exceptions are stateStore and
 * listeners. These start as empty DelegateProvider placeholders, so that objects that need each
 * other can be wired before either exists. The constructor fills both placeholders before it
 * returns, and no instance may be requested from the graph until then.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a1;
import android.content.Context;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;
import com.google.android.play.core.assetpacks.ExtractionForegroundService;

import java.util.concurrent.Executor;

import app.appinfo.AppInfoFactory;
import app.cache.FlagCache;
import app.cache.FlagProvider;
import app.info.AppInfo;
import app.integrity.util.DelegateProvider;
import app.integrity.util.DoubleCheck;
import app.integrity.util.Provider;

public final class AssetPackComponent implements CacheManager {
    private static String[] encodedStrings;
    public final AppMetaReader appModule;
    public Provider<Context> context;
    public Provider<VersionCodeProvider> dataSource;
    public Provider<DiskCache> extractionRegistry;
    public Provider<ProgressTracker> config;
    public Provider<AssetPackServiceClient> serviceBinder;
    public Provider<String> packName;
    /**
     * Placeholder that extractor, serviceLocator, packStateManager, packDownloader and others are
     * built on before the constructor gives it a delegate.
     */
    public Provider<CacheResult> stateStore;
    public Provider<Executor> executor;
    public Provider<a1> extractor;
    /**
     * Second placeholder; serviceLocator is built on it before it has a delegate.
     */
    public Provider<AssetPackStateReceiver> listeners;
    public Provider<SliceExtractor> serviceLocator;
    public Provider<AssetPackInstaller> sessionManager;
    public Provider<SplitInstaller> fileLocator;
    public Provider<FlagCache> dispatcher;
    public Provider<PackFinalizer> packStateManager;
    public Provider<CacheWriter> packDownloader;
    public Provider<SliceStreamOpener> downloadCompleter;
    public Provider<ResourceFinder> verifier;
    public Provider<TaskRunner> packDelivery;
    public Provider<IntentHolder> storageHelper;
    public Provider<Executor> networkExecutor;
    public Provider<ShareTransferService> extractionService;
    public Provider<AppInfo> notifier;
    public Provider<ExtractionCoordinator> extractionCoordinator;
    public Provider<?> serviceHandle;
    public Provider<ExtractionStarter> fileCleaner;

    public AssetPackComponent(AppMetaReader appMetaReader) {
        appModule = appMetaReader;
        context = new ContextProvider(appMetaReader);
        // The typed null cast only selects which constructor overload of ModuleFactory is bound,
        // and the same pattern is used for the other factories below, so changing or dropping a
        // cast changes the overload.
        dataSource = DoubleCheck.provider(new ModuleFactory(context, (char[]) null));
        extractionRegistry = DoubleCheck.provider(new ObjectFactory(context, dataSource, (short[]) null));
        config = DoubleCheck.provider(ServiceLocator.getInstance());
        serviceBinder = DoubleCheck.provider(new ObjectFactory(context, config, (char[]) null));
        packName = DoubleCheck.provider(new ContextProviderAdapter(context));
        // Left empty here because its real factory needs extractionService, which needs listeners,
        // whose factory in turn needs stateStore.
        stateStore = new DelegateProvider<>();
        executor = DoubleCheck.provider(InstanceHolder.getInstance());
        extractor = DoubleCheck.provider(new ServiceFactory(extractionRegistry, stateStore, config, executor));
        Provider<AssetPackStateReceiver> listenersProvider = new DelegateProvider<>();
        listeners = listenersProvider;
        serviceLocator = DoubleCheck.provider(new ServiceFactory(extractionRegistry, stateStore, listenersProvider, config, null));
        sessionManager = DoubleCheck.provider(new ModuleFactory(extractionRegistry, (short[]) null));
        fileLocator = DoubleCheck.provider(new ModuleFactory(extractionRegistry));
        dispatcher = DoubleCheck.provider(FlagProvider.getInstance());
        packStateManager = DoubleCheck.provider(new ServiceFactory2(extractionRegistry, stateStore, extractor, executor, config, dispatcher));
        packDownloader = DoubleCheck.provider(new ObjectFactory(extractionRegistry, stateStore, (int[]) null));
        downloadCompleter = DoubleCheck.provider(new ModuleFactory(stateStore, (byte[]) null));
        verifier = DoubleCheck.provider(new FactoryProvider(extractor, extractionRegistry, downloadCompleter));
        packDelivery = DoubleCheck.provider(new ProviderFactory(extractor, stateStore, serviceLocator, sessionManager, fileLocator, packStateManager, packDownloader, verifier));
        storageHelper = DoubleCheck.provider(SharedInstance.getInstance());
        networkExecutor = DoubleCheck.provider(TaskFactoryHolder.getFactory());
        // Closes the first loop: the listeners factory needs packDelivery, which reaches listeners
        // again through serviceLocator.
        DelegateProvider.setDelegate(listeners, DoubleCheck.provider(new ProviderFactory(context, extractor, packDelivery, stateStore, config, storageHelper, executor, networkExecutor, null)));
        // Must exist before the stateStore delegate below is set, because that delegate's factory
        // takes it.
        extractionService = DoubleCheck.provider(new ServiceFactory2(packName, listeners, config, context, dataSource, executor, null));
        // Closes the second loop; from here on every provider that reaches stateStore can resolve
        // it.
        DelegateProvider.setDelegate(stateStore, DoubleCheck.provider(new FactoryProvider(context, serviceBinder, extractionService, null)));
        notifier = DoubleCheck.provider(AppInfoFactory.create(context));
        extractionCoordinator = DoubleCheck.provider(new ExtractionCoordinatorFactory(extractionRegistry, stateStore, listeners, notifier, extractor, config, storageHelper, executor, dispatcher));
        serviceHandle = DoubleCheck.provider(new ObjectFactory(extractionCoordinator, context));
        fileCleaner = DoubleCheck.provider(new ObjectFactory(context, extractionRegistry, (byte[]) null));
    }

    @Override
    public final void injectForegroundService(ExtractionForegroundService extractionForegroundService) {
        // The context is resolved directly from appModule rather than through the context field.
        extractionForegroundService.c_4 = ContextProvider.resolveContext(appModule);
        // Requesting the coordinator resolves stateStore and listeners, so this relies on the
        // constructor having set both delegates.
        extractionForegroundService.d = extractionCoordinator.get();
    }

    @Override
    public final void injectExtractionService(AssetPackExtractionService assetPackExtractionService) {
        // fileCleaner depends only on the context and the disk cache, not on the coordinator
        // chain.
        assetPackExtractionService.b = fileCleaner.get();
    }
}
