package c.g.a.c.j.h;

import ads.internal.Provider;
import ads.internal.j4;

public final class na implements Provider<mc>
{
	public static final na b = new na();

	/**
	 * Static shortcut that reads zza() on the mc held by the shared instance b.
	 */
	public static boolean a()
	{
		return b.get().zza();
	}

	/**
	 * The nc supplier is wrapped by j4.b, then by j4.a, and get() delegates here.
	 */
	public final Provider<mc> c_4 = j4.a(j4.b(
			new nc()));

	public na()
	{
	}

	@Override
	public final mc get()
	{
		return c_4.get();
	}
}
