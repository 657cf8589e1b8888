package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class AppVersionSupplier implements ValueSupplier {

  public static final ValueSupplier INSTANCE = new AppVersionSupplier();
  private static String[] keys;

  @Override
  public final Object get() {
    // Touches FeatureFlags so that its static initialization has run.
    Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
    // The int cast hands callers an Integer, whatever type the flag value has.
    return (int)
        ExperimentFlags.getValue();
  }
}
