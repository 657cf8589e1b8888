/*
 * Holds one shared supplier of FlagSource objects built around a SingleFlag; get delegates to it,
 * and the static isEnabled reads the flag through the shared INSTANCE.
 */
package ads.internal;

public final class ConfigSupplier implements Provider<FlagSource>
{
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final Provider<FlagSource> supplier;

    public ConfigSupplier()
    {
        supplier = j4.a(j4.b(new SingleFlag()));
    }

    public static boolean isEnabled()
    {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final FlagSource get()
    {
        return supplier.get();
    }
}
