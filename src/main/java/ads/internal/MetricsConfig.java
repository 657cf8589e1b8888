/*
 * Exposes one shared FlagSource2 built by j4 from a TypedFlagConfig. Its static helpers each read
 * one typed value from that source: a boolean, a double ratio, two longs and a string.
 */
package ads.internal;

import ads.internal.j4;

public final class MetricsConfig implements Provider<FlagSource2> {
  public static final MetricsConfig INSTANCE = new MetricsConfig();

  @SuppressWarnings("unchecked")
  public final Provider<FlagSource2> supplier = j4.a(j4.b(new TypedFlagConfig()));

  @Override
  public FlagSource2 get() {
    return supplier.get();
  }

  public static boolean isEnabled() {
    return INSTANCE.get().getBoolFlag();
  }

  public static double getRatio() {
    return INSTANCE.get().getDoubleFlag();
  }

  public static long getLimit() {
    return INSTANCE.get().getLongFlag();
  }

  /**
   * Reads getAltLongFlag, a second long that is separate from the one getLimit reads.
   */
  public static long getWindowMillis() {
    return INSTANCE.get().getAltLongFlag();
  }

  public static String getLabel() {
    return INSTANCE.get().getStringFlag();
  }
  private static String[] lookupKeys;
}
