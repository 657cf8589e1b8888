/*
 * Re-exports three string resource IDs, for loading, retry and error text.
 */
package app.resources2;

public final class StringIds {
	private static String[] encodedStrings;
	public static final int loadingText = R.string.loading_text;
	public static final int retryText = R.string.retry_text;
	public static final int errorText = R.string.error_text;
}
