/*
 * Wraps one SharedPreferences boolean lookup as a Callable so it can be handed to CallableRunner.
 */
package flags.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class BooleanPrefCallable implements Callable<Boolean> {
	private static String[] callableTokens;

	public final SharedPreferences prefs;
	public final String TAG;
	public final Boolean defaultValue;

	public BooleanPrefCallable(SharedPreferences prefs, String TAG, Boolean defaultValue) {
		this.prefs = prefs;
		this.TAG = TAG;
		this.defaultValue = defaultValue;
	}

	@Override
	public final Boolean call() {
		// defaultValue is unboxed here, so a null default throws NullPointerException even when
		// the key exists.
		return prefs.getBoolean(TAG, defaultValue);
	}

}
