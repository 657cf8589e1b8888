/*
 * Reads a long preference through CallableRunner and gives back the caller's default if that
 * fails.
 */
package flags.prefs;

import android.content.SharedPreferences;
import android.util.Log;

import app.binder.CallableRunner;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class LongFlag extends TypedFlag<Long> {
	private static String[] longTokens = { StringDecoder.decode("ScKit-e487f63e68a37efee2ec49bce632daa3af87e46485ad5cdc887fd1e422a144b49626552fa1c1eb1018a74c64c997cf43"), StringDecoder.decode("ScKit-4f9687ec1b64e5335aa7be937d8a9035") };

	public static Long getLongPref(SharedPreferences prefs, String TAG, Long defaultValue) {
		try {
			return CallableRunner.run(new LongPrefCallable(prefs, TAG, defaultValue));
		}

		catch(Exception e) {
			// Failures of any Exception type are logged as a warning with the exception message
			// and not rethrown; control falls through to return defaultValue.
			Log.w(Array.get(longTokens, 1).toString(), Array.get(longTokens, 0).toString() + e.getMessage());
		}

		return defaultValue;
	}

}
