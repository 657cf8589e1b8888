/*
 * Exposes the raw HTML page resource ID that BridgeWebView reads when it sets itself up.
 */
package app.resources2;

public final class RawIds {
	private static String[] encodedStrings;
	public static final int htmlPage = R.raw.html_page;
}
