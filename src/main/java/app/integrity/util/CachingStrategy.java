/*
 * Records suppressed throwables outside the throwable itself, in a per-throwable list held by a
 * shared TokenCreator cache.
 */
package app.integrity.util;

import java.util.List;

import app.strings.StringDecoder;

public final class CachingStrategy extends ThrowableSuppressor
{
	public final TokenCreator cache = new TokenCreator();

	@Override
	public final void addSuppressed(Throwable throwable, Throwable suppressed)
	{
		// Self-suppression and null are rejected before the cache is touched, so neither is ever
		// stored.
		if (suppressed == throwable)
		{
			throw new IllegalArgumentException(StringDecoder.decode(
					"ScKit-bc3bbf8ba2d49a6a3d419ce747fa0029275f82870a73dc76d24dd749aa1dd22e7cf41b734b71cc317c3a369c286f74df"), suppressed);
		}
		if (suppressed == null) throw new NullPointerException(StringDecoder.decode("ScKit-70df4cdb1a787c3c3be6dd55014ba37878d321ff1e0795affacfc80fd5f81606b7831eb1e34d799b7f9ea5ccc4d8d810"));
		// The list returned is the one held in the cache, so adding to it records the entry.
		List<Throwable> currentSupressed = cache.suppressedFor(throwable);
		currentSupressed.add(suppressed);
	}
}
