/*
 * Exposes one shared Flag: INSTANCE holds a supplier built by j4 around a FlagHolder2, and the
 * static isEnabled and getValue both read that flag's boolean through get().
 */
package ads.internal;

import ads.internal.j4;

public final class CacheFlags2 implements Provider<Flag> {
  public static final CacheFlags2 INSTANCE = new CacheFlags2();

  @SuppressWarnings("unchecked")
  public final Provider<Flag> supplier = j4.a(j4.b(new FlagHolder2()));

  @Override
  public Flag get() {
    return supplier.get();
  }

  public static boolean isEnabled() {
    return INSTANCE.get().get();
  }
  private static String[] lookupKeys;

    // The name the engine's flag supplier reads isEnabled by.
    public static boolean getValue() {
        return isEnabled();
    }
}
