/*
 * Caches one SharedPreferences instance, created lazily from the first Context passed; later
 * contexts are ignored.
 */
package flags.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.binder.CallableRunner;

public final class PrefsHolder {
	private static String[] holderTokens;

	public static SharedPreferences sharedPrefs = null;

	public static SharedPreferences getPrefs(Context context) throws Exception {
		// Locking on SharedPreferences.class lets only one thread create it; if the run throws,
		// the field stays null and the next call retries.
		synchronized(SharedPreferences.class) {
			if(sharedPrefs == null)
				sharedPrefs = CallableRunner.run(new ContextPrefsCallable(context));

			return sharedPrefs;
		}
	}

}
