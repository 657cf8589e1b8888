package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class IntFlagSupplier3 implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new IntFlagSupplier3();

  @Override
  public final Object get() {
    // Reads the registry field; the value itself is not used.
    Flag<Long> baseFlag = FlagRegistry.POLLING_INTERVAL_MS;
    // The long from ExperimentFlags.getFlagAa() is cast to int, dropping its upper bits.
    return Integer.valueOf((int) ExperimentFlags.getFlagAa());
  }

}
