/*
 * Holds two fixed int constants, primaryId and secondaryId, as compile-time values.
 */
package app.ads.client;

public final class StyleIds {
	private static String[] encodedStrings;

	public final static int primaryId = 2132082926;
	public final static int secondaryId = 2132082928;
}
