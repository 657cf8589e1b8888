/*
 * Opens the app's private preferences file, named by a decoded string, as a Callable that
 * PrefsHolder runs once and caches.
 */
package flags.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Array;
import java.util.concurrent.Callable;

import app.strings.StringDecoder;

public final class ContextPrefsCallable implements Callable<SharedPreferences> {
	private static String[] callableTokens = { StringDecoder.decode((new String[] { "ScKit-83f6859cef6b1dde59df9adf728c4aea7cf41b734b71cc317c3a369c286f74df" })[0]) };

	public final Context context;

	public ContextPrefsCallable(Context context) {
		this.context = context;
	}

	@Override
	public final SharedPreferences call() {
		// MODE_PRIVATE limits the file to apps sharing this app's user ID.
		return context.getSharedPreferences(Array.get(callableTokens, 0).toString(), Context.MODE_PRIVATE);
	}

}
