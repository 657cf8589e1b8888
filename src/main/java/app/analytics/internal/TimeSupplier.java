package app.analytics.internal;

import ads.internal.TimeFlags;

/**
 * Reads TimeFlags afresh on every call; the shared INSTANCE holds no state.
 */
public final class TimeSupplier implements ValueSupplier {

  public static final ValueSupplier INSTANCE = new TimeSupplier();
  private static String[] keys;

  @Override
  public final Object get() {
    // Touches FeatureFlags so that its static initialization has run.
    Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
    return TimeFlags.getValue();
  }
}
