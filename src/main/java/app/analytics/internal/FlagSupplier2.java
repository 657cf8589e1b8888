package app.analytics.internal;

import ads.internal.vb;

/**
 * One shared instance; each get call returns vb.b() without caching.
 */
public final class FlagSupplier2 implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new FlagSupplier2();

  @Override
  public final Object get() {
    // Reads the registry field; the value itself is not used.
    Flag<Long> baseFlag = FlagRegistry.POLLING_INTERVAL_MS;
    return vb.b();
  }
}
