package app.analytics.internal;

import ads.internal.ConfigHolder;

/**
 * Reads ConfigHolder afresh on every call; the shared INSTANCE holds no state.
 */
public final class CounterSupplier implements ValueSupplier {

  public static final ValueSupplier INSTANCE = new CounterSupplier();
  private static String[] keys;

  @Override
  public final Object get() {
    // Touches FeatureFlags so that its static initialization has run.
    Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
    return ConfigHolder.getValue();
  }
}
