/*
 * a() calls zza() on the od from instance b, which delegates to c_4.
 */
package c.g.a.c.j.h;

public final class nd implements f4<od>
{
	public static final nd b = new nd();

	public static boolean a()
	{
		return b.zza().zza();
	}

	public final f4<od> c_4 = j4.a(j4.b(
			new pd()));

	public nd()
	{
	}

	@Override
	public final od zza()
	{
		return c_4.zza();
	}
}
