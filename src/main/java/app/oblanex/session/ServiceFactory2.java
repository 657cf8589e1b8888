/*
 * Provider that builds either a PackFinalizer or a ShareTransferService from six stored providers,
 * chosen by kind. The same six fields hold different inputs in each mode. In mode 1, providerF
 * supplies a directory name, providerD a Context, and providerA the executor. Executor providers,
 * and the CacheResult provider in mode 0, are wrapped with DoubleCheck.lazy and passed on as
 * Provider2 instead of being fetched here. Every other provider is queried on each get, so each
 * call builds a new object.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a1;
import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

import app.cache.FlagCache;
import app.integrity.util.DoubleCheck;
import app.integrity.util.Provider;
import app.integrity.util.Provider2;

public final class ServiceFactory2 implements Provider {

    public final Provider providerA;

    public final Provider providerB;

    public final Provider providerC;

    public final Provider providerD;

    public final Provider providerE;

    public final Provider providerF;

    /**
     * 0 selects the PackFinalizer path and is set by the six-argument constructor; 1 selects the
     * ShareTransferService path and is set by the constructor that takes the extra byte array,
     * which is otherwise ignored.
     */
    public final int kind;

    public ServiceFactory2(Provider<DiskCache> providerA,
    Provider<CacheResult> providerB,
    Provider<a1> providerC,
    Provider<Executor> providerD,
    Provider<ProgressTracker> providerE,
    Provider<FlagCache> providerF) {
        kind = 0;
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
    }

    public ServiceFactory2(Provider<String> providerF,
    Provider<AssetPackStateReceiver> providerB,
    Provider<ProgressTracker> providerE,
    Provider<Context> providerD,
    Provider<VersionCodeProvider> providerC,
    Provider<Executor> providerA, byte[] extra) {
        kind = 1;
        this.providerF = providerF;
        this.providerB = providerB;
        this.providerE = providerE;
        this.providerD = providerD;
        this.providerC = providerC;
        this.providerA = providerA;
    }

    @Override
    public Object get() {
        if (kind != 0) {
            String str = (String) providerF.get();
            Object stateReceiverObject = providerB.get();
            Object remoteServiceObject = providerE.get();
            // providerD is cast to ContextProvider, not plain Provider, so this mode needs that
            // concrete type or the cast throws ClassCastException.
            Object contextObject = ((ContextProvider) providerD).get();
            Object versionCodeProviderObject = providerC.get();
            Provider2<Executor> executorProvider =
                DoubleCheck.lazy(providerA);
            Object loggerObject = ShareTransferService.logger;

            // build the storage directory path
            File directory;
            // A null name puts the service directly in the external files directory; otherwise it
            // uses a subdirectory with that name, so "x" gives externalFilesDir/x. If
            // getExternalFilesDir returns null, the File constructor with a null parent treats the
            // name as a plain relative path.
            if (str != null) {
                File externalFilesDirBase = ((Context) contextObject).getExternalFilesDir(null);
                directory = new File(externalFilesDirBase, str);
            } else {
                directory = ((Context) contextObject).getExternalFilesDir(null);
            }

            return new ShareTransferService(
                directory,
                (AssetPackStateReceiver) stateReceiverObject,
                (ProgressTracker) remoteServiceObject,
                (Context) contextObject,
                (VersionCodeProvider) versionCodeProviderObject,
                executorProvider);
        }

        // build PackFinalizer from the provided providers
        Object diskCacheObject = providerA.get();
        // In mode 0 the disk cache, the a1 instance and the tracker are fetched now, while the
        // CacheResult and executor providers are wrapped lazily to match PackFinalizer's Provider2
        // parameters.
        Provider2<CacheResult> cacheResultProvider =
                DoubleCheck.lazy(providerB);
        Object packSessionManagerObject = providerC.get();
        Provider2<Executor> executorProvider =
                DoubleCheck.lazy(providerD);
        Object remoteServiceObject = providerE.get();
        FlagCache flagCacheObject = (FlagCache) providerF.get();

        return new PackFinalizer(
            (DiskCache) diskCacheObject,
            cacheResultProvider,
            (a1) packSessionManagerObject,
            executorProvider,
            (ProgressTracker) remoteServiceObject,
            flagCacheObject);
    }
}
