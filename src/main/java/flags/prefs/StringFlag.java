/*
 * Reads a string preference through CallableRunner, falling back to the caller's default on
 * failure.
 */
package flags.prefs;

import android.content.SharedPreferences;
import android.util.Log;

import app.binder.CallableRunner;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class StringFlag extends TypedFlag<String> {
	private static String[] stringTokens = { StringDecoder.decode("ScKit-e487f63e68a37efee2ec49bce632daa3af87e46485ad5cdc887fd1e422a144b49626552fa1c1eb1018a74c64c997cf43"), StringDecoder.decode("ScKit-4f9687ec1b64e5335aa7be937d8a9035") };

	public static String getStringPref(SharedPreferences prefs, String TAG, String defaultValue) {
		try {
			return CallableRunner.run(new StringPrefCallable(prefs, TAG, defaultValue));
		}

		catch(Exception e) {
			// Any Exception from the run is logged as a warning with its message; the method then
			// returns defaultValue, which may be null.
			Log.w(Array.get(stringTokens, 1).toString(), Array.get(stringTokens, 0).toString() + e.getMessage());
		}

		return defaultValue;
	}

}
