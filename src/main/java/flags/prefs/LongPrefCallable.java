/*
 * Holds the arguments for one SharedPreferences long lookup and performs it when CallableRunner
 * calls it.
 */
package flags.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class LongPrefCallable implements Callable<Long> {
	private static String[] callableTokens;

	public final SharedPreferences prefs;
	public final String TAG;
	public final Long defaultValue;

	public LongPrefCallable(SharedPreferences prefs, String TAG, Long defaultValue) {
		this.prefs = prefs;
		this.TAG = TAG;
		this.defaultValue = defaultValue;
	}

	@Override
	public final Long call() {
		// A null Long default fails unboxing here with NullPointerException.
		return prefs.getLong(TAG, defaultValue);
	}

}
