/*
 * Wraps one SharedPreferences string lookup as a Callable to be run by CallableRunner.
 */
package flags.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class StringPrefCallable implements Callable<String> {
	private static String[] callableTokens;

	public final SharedPreferences prefs;
	public final String TAG;
	public final String defaultValue;

	public StringPrefCallable(SharedPreferences prefs, String TAG, String defaultValue) {
		this.prefs = prefs;
		this.TAG = TAG;
		this.defaultValue = defaultValue;
	}

	@Override
	public final String call() {
		// Unlike the numeric callables there is no unboxing, so a null default is allowed and is
		// returned when the key is absent.
		return prefs.getString(TAG, defaultValue);
	}

}
