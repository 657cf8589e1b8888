/*
 * Copies the four playback button view IDs from the generated R class into constants in this
 * package.
 */
package app.resources2;

public final class ButtonIds {
	private static String[] encodedStrings;
	public static final int playButton = R.id.playButton;
	public static final int prevButton = R.id.prevButton;
	public static final int nextButton = R.id.nextButton;
	public static final int pauseButton = R.id.pauseButton;
}
