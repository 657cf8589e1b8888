/*
 * Strategy whose addSuppressed ignores every call and records nothing.
 */
package app.integrity.util;

public final class DisabledStrategy extends ThrowableSuppressor
{
	@Override
	public final void addSuppressed(Throwable throwable, Throwable suppressed)
	{
	}
}
