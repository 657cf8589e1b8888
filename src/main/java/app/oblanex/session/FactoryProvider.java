package app.oblanex.session;

import c.g.a.e.a.b.a1;
import android.content.Context;

import app.integrity.util.DoubleCheck;
import app.integrity.util.PatchUtils;
import app.integrity.util.Provider;
import app.integrity.util.Provider2;

// Provider-based factory that constructs instances via mode.
public final class FactoryProvider implements Provider {
    // Provider references.
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    // Mode selector.
    public final int mode;

    // Constructs a provider using three supplied providers (mode 0).
    public FactoryProvider(Provider<a1> provider1, Provider<DiskCache> provider2,
            Provider<SliceStreamOpener> provider3) {
        this.mode = 0;
        this.firstProvider = provider1;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    // Constructs a provider using alternate mode (1).
    public FactoryProvider(Provider<Context> providerA, Provider<AssetPackServiceClient> providerB,
            Provider<ShareTransferService> providerC, byte[] unused) {
        // The byte array only selects this overload and is never read. The providers go into
        // reversed slots: Context in thirdProvider, the local client in firstProvider.
        this.mode = 1;
        this.thirdProvider = providerA;
        this.secondProvider = providerB;
        this.firstProvider = providerC;
    }

    @Override
    public final Object get() {
        // Mode 1 requires thirdProvider to be a ContextProvider, otherwise the cast throws.
        if (this.mode != 0) {
            // Pick one of the two clients, depending on what AppMetaReader finds for the context.
            Context context = ((ContextProvider) this.thirdProvider).get();
            // get is called on only one of the two wrapped providers below.
            Provider2 provider2f = DoubleCheck.lazy(this.secondProvider);
            Provider2 provider2g = DoubleCheck.lazy(this.firstProvider);
            Object metadata = AppMetaReader.readMetaData(context);
            Object selected;
            if (metadata == null) {
                selected = provider2f.get();
            } else {
                selected = provider2g.get();
            }
            PatchUtils.requireNonNull(selected);
            return selected;
        } else {
            // Default providers: create a ResourceFinder via direct casts.
            Object sessionManager = this.firstProvider.get();
            Object diskCache = this.secondProvider.get();
            Object streamOpener = this.thirdProvider.get();
            // Mode 0 needs providers that yield exactly these types, otherwise the casts throw
            // ClassCastException.
            return new ResourceFinder((a1) sessionManager, (DiskCache) diskCache,
                    (SliceStreamOpener) streamOpener);
        }
    }
}
