/*
 * Declares a final class whose only member is a private static string array.
 */
package cast.model;

public final class MessageStrings {
  private static String[] strings;
}
