package c.g.a.c.j.h;

import ads.internal.SuppressHandler;

/** Ignores a Throwable suppressed by another. */
public final class o4 extends SuppressHandler
{
	/**
	 * Does nothing, so the suppressed throwable is dropped rather than attached to thrown.
	 */
	@Override
	public final void handleSuppressed(Throwable thrown, Throwable suppressed)
	{
	}
}
