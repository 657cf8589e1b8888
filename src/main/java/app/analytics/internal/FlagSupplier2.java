package app.analytics.internal;

import c.g.a.c.j.h.jb;

/**
 * One shared instance; each get call returns jb.b() without caching.
 */
public final class FlagSupplier2 implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new FlagSupplier2();

  @Override
  public final Object get() {
    // Reads the registry field; the value itself is not used.
    Flag<Long> baseFlag = FlagRegistry.POLLING_INTERVAL_MS;
    return jb.b();
  }
}
