/*
 * Exposes the launcher background drawable ID under the name logo.
 */
package app.resources2;

public final class ImageIds {
    private static String[] encodedStrings;
	public static final int logo = R.drawable.ic_launcher_background;
}
