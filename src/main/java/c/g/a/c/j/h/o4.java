package c.g.a.c.j.h;

/** Ignores a Throwable suppressed by another. */
public final class o4 extends k4
{
	/**
	 * Does nothing, so the suppressed throwable is dropped rather than attached to thrown.
	 */
	@Override
	public final void a(Throwable thrown, Throwable suppressed)
	{
	}
}
