package ads.internal;

/**
 * One shared ConfigFlags instance is served through a constant supplier.
 */
public final class FlagHolder implements Supplier<FlagSet> {
	public static final FlagHolder INSTANCE = new FlagHolder();
	public final Supplier<FlagSet> supplier;

	public FlagHolder()
	{
		this.supplier = Suppliers.wrapSerializable(Suppliers.constant(new ConfigFlags()));
	}

	public static boolean initialize()
	{
		// Reads the flag only for its effect; the result is ignored and true is always returned.
		INSTANCE.get().primaryFlag();
		return true;
	}

	public static boolean isEnabled()
	{
		return INSTANCE.get().secondaryFlag();
	}

	@Override
	public final FlagSet get()
	{
		return this.supplier.get();
	}

}
