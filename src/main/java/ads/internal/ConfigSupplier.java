package ads.internal;

public final class ConfigSupplier implements Provider<ConfigFlag>
{
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final Provider<ConfigFlag> supplier;

    public ConfigSupplier()
    {
        supplier = Suppliers.wrapSerializable(Suppliers.constant(new SingleFlag()));
    }

    /**
     * Static shortcut that reads the flag through the supplier held by the shared INSTANCE.
     */
    public static boolean isEnabled()
    {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final ConfigFlag get()
    {
        return supplier.get();
    }
}
