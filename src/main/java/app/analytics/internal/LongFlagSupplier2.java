package app.analytics.internal;

import c.g.a.c.j.h.ea;

/**
 * One shared instance; each get call returns ea.c() without caching.
 */
public final class LongFlagSupplier2 implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new LongFlagSupplier2();

  @Override
  public final Object get() {
    // Reads the registry field; the value itself is not used.
    Flag<Long> baseFlag = FlagRegistry.POLLING_INTERVAL_MS;
    return ea.c();
  }
}
