/*
 * Strategy chosen when the reflected integer is at least 19; its addSuppressed body is empty.
 */
package app.integrity.util;

public final class NativeStrategy extends ThrowableSuppressor
{
	@Override
	public final void addSuppressed(Throwable throwable, Throwable suppressed)
	{
	}
}
