/*
 * SuppressHandler whose handleSuppressed does nothing, so suppressed throwables are dropped.
 */
package ads.internal;

public final class SuppressedExceptionHandler extends SuppressHandler {
  @Override
  public void handleSuppressed(Throwable parent, Throwable suppressed) {}
  private static String[] lookupKeys;
}
