/*
 * Adapts a Context provider into a metadata provider: each get() fetches the Context and passes it
 * to AppMetaReader.readMetaData, caching nothing.
 */
package app.oblanex.session;

import android.content.Context;

import app.integrity.util.Provider;

public final class ContextProviderAdapter implements Provider {
    public final Provider<Context> contextProvider;

    public ContextProviderAdapter(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return AppMetaReader.readMetaData(((ContextProvider) this.contextProvider).get());
    }
}
