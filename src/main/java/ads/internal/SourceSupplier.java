/*
 * Defers reading the flags until get is called, then returns whatever the held ProviderFlagCache's
 * readFlags yields.
 */
package ads.internal;

public final class SourceSupplier implements LazySource {
    public final ProviderFlagCache source;
    private static String[] encodedNames;

    public SourceSupplier(ProviderFlagCache source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.readFlags();
    }
}
