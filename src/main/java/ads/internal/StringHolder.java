/*
 * Carries no instance state; the builders here take it as a constructor argument and ignore it.
 */
package ads.internal;

public final class StringHolder {
  private static String[] strings;
}
