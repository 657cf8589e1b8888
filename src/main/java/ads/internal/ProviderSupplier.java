/*
 * Holds one shared supplier of RequestInfo built around FeatureFlags6; get delegates to it, and
 * the static isEnabled reads the result through the shared INSTANCE.
 */
package ads.internal;

public final class ProviderSupplier implements Provider<RequestInfo>
{
    public static final ProviderSupplier INSTANCE = new ProviderSupplier();
    public final Provider<RequestInfo> supplier;

    public ProviderSupplier()
    {
        supplier = j4.a(j4.b(new FeatureFlags6()));
    }

    public static boolean isEnabled()
    {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final RequestInfo get()
    {
        return supplier.get();
    }
}
