/*
 * Holds one boolean flag, defaulting to false, read from the source at the URI in strings[0] under
 * the key in strings[1]. zza() returns its current value.
 */
package c.g.a.c.j.h;

import ads.internal.Flag2;
import ads.internal.FlagBuilder;
import ads.internal.UriCache;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Reads a single boolean flag.
 */
public final class nc implements mc
{
	/**
	 * This must stay above a, because static initializers run in textual order and a reads both
	 * entries.
	 */
	private static String[] strings = {
			StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524"),
			StringDecoder.decode("ScKit-85788d564bfdbcfa5e02660ae6c8f29e9c25042d2b1f2ad521d5c9225190505e3dfdddb6bedbf339b49bb1478ccf93ac9c64094bd09744f59c4d1c4230c8536a")};

 	public static final Flag2<Boolean> a = new FlagBuilder(UriCache.getUri(Array.get(strings, 0).toString())).booleanFlag(
   		Array.get(strings, 1).toString(),
   		false
	);

	public nc()
	{
	}

	@Override
	public final boolean zza()
	{
		return a.get().booleanValue();
	}
}
