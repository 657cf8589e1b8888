/*
 * Exposes one boolean feature switch backed by a flag store. The static initializer decodes two
 * constants: the first is used to look up a URI for a FlagBuilder, and the second is the flag key,
 * with a default of false. isEnabled then reads that flag on each call.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class FeatureFlags2 implements FeatureSwitch {
	private static String[] strings;
	public static final Flag2<Boolean> enabledFlag;

	static
	{
		// Decode the protected string constants before building the flag.
		String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
				"ScKit-f6ac6cc159b865d334b8c9d71e6257f3ea5a702df15929f72c2c97e4b6e1ebce3d4b1cbe911066fca58854c50367dc7a7cf41b734b71cc317c3a369c286f74df"};
		String[] decoded = new String[2];
		decoded[1] = StringDecoder.decode(encoded[1]);
		decoded[0] = StringDecoder.decode(encoded[0]);
		strings = decoded;
		FlagBuilder flagFactory = new FlagBuilder(UriCache.getUri(Array.get(strings, 0).toString()));
		enabledFlag = flagFactory.booleanFlag(Array.get(strings, 1).toString(), false);
	}

	@Override
	public final boolean isEnabled()
	{
		return enabledFlag.get();
	}
}
