package c.g.a.c.j.h;

public final class na implements f4<oa>
{
	public static final na b = new na();

	/**
	 * Static shortcut that reads zza() on the oa held by the shared instance b.
	 */
	public static boolean a()
	{
		return b.zza().zza();
	}

	/**
	 * The pa supplier is wrapped by j4.b, then by j4.a, and zza() delegates here.
	 */
	public final f4<oa> c_4 = j4.a(j4.b(
			new pa()));

	public na()
	{
	}

	@Override
	public final oa zza()
	{
		return c_4.zza();
	}
}
