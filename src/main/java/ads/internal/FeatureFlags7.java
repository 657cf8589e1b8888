/*
 * Exposes one shared BooleanFlagSource. INSTANCE wraps a BooleanFlagConfig in a supplier built by
 * j4, and the static isEnabled asks that source for its value.
 */
package ads.internal;

import ads.internal.j4;

public final class FeatureFlags7 implements Provider<BooleanFlagSource> {
  public static final FeatureFlags7 INSTANCE = new FeatureFlags7();

  @SuppressWarnings("unchecked")
  public final Provider<BooleanFlagSource> supplier = j4.a(j4.b(new BooleanFlagConfig()));

  @Override
  public BooleanFlagSource get() {
    return supplier.get();
  }

  public static boolean isEnabled() {
    return INSTANCE.get().isEnabled();
  }
  private static String[] lookupKeys;
}
