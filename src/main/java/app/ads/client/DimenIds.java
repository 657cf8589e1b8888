/*
 * Holds four fixed int constants, primaryId through quaternaryId, as compile-time values.
 */
package app.ads.client;

public final class DimenIds {
	private static String[] encodedStrings;

	public final static int primaryId = 2131624109;
	public final static int secondaryId = 2131624114;
	public final static int tertiaryId = 2131624115;
	public final static int quaternaryId = 2131624116;
}
