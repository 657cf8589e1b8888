/*
 * Singleton provider of a FlagSwitch. Every static query goes through INSTANCE, whose supplier is
 * built once in the constructor from a ConfigFlags. initialize forces one isEnabled read and then
 * returns true.
 */
package ads.internal;

public final class FlagHolder implements Provider<FlagSwitch> {
	public static final FlagHolder INSTANCE = new FlagHolder();
	public final Provider<FlagSwitch> supplier;

	public FlagHolder()
	{
		this.supplier = j4.a(j4.b(new ConfigFlags()));
	}

	public static boolean initialize()
	{
		INSTANCE.get().isEnabled();
		return true;
	}

	public static boolean isEnabled()
	{
		return INSTANCE.get().isAvailable();
	}

	@Override
	public final FlagSwitch get()
	{
		return this.supplier.get();
	}

	// The name one engine caller uses for initialize.
	public static boolean ensureInitialized() {
		return initialize();
	}
}
