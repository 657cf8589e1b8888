/*
 * Packages a single SharedPreferences int lookup as a Callable for CallableRunner.
 */
package flags.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class IntegerPrefCallable implements Callable<Integer> {
	private static String[] callableTokens;

	public final SharedPreferences prefs;
	public final String TAG;
	public final Integer defaultValue;

	public IntegerPrefCallable(SharedPreferences prefs, String TAG, Integer defaultValue) {
		this.prefs = prefs;
		this.TAG = TAG;
		this.defaultValue = defaultValue;
	}

	@Override
	public final Integer call() {
		// The Integer default is unboxed for getInt, so passing null throws NullPointerException
		// before the lookup runs.
		return prefs.getInt(TAG, defaultValue);
	}

}
