/*
 * Declares no members beyond one private static array of strings.
 */
package app.scan.options;

public final class UtilConstants {

  private static String[] stringKeys;
}
