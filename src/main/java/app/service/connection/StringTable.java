/*
 * Holds a single private static string array field and has no methods.
 */
package app.service.connection;

public final class StringTable {
  private static String[] strings;
}
