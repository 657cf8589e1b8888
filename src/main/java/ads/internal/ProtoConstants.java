/*
 * Declares only a private static string array and no methods.
 */
package ads.internal;

public class ProtoConstants {
  private static String[] strings;
}
