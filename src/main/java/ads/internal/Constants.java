/*
 * Declares nothing but a private static string array, never assigned here.
 */
package ads.internal;

public final class Constants {
    private static String[] strings;
}
