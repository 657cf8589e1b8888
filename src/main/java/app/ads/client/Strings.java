/*
 * Declares a final class that holds one private static string table.
 */
package app.ads.client;

public final class Strings {
  /**
   * Stays null until code in this class assigns it.
   */
  private static String[] stringTable;
}
