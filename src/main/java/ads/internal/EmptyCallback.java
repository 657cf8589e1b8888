/*
 * Shared ParseOptions implementation with no methods of its own, exposed as INSTANCE.
 */
package ads.internal;

public final class EmptyCallback implements ParseOptions {
  public static final ParseOptions INSTANCE = new EmptyCallback();
  private static String[] lookupKeys;
}
