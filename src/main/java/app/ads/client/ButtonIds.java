/*
 * Holds two fixed int constants, primaryId and secondaryId, as compile-time values.
 */
package app.ads.client;

public final class ButtonIds {
	private static String[] encodedStrings;

	public final static int primaryId = 2130968758;
	public final static int secondaryId = 2130968768;
}
