/*
 * The one shared INSTANCE passes a new BooleanFlags2 through j4.b and then j4.a to form its
 * delegate, and each static accessor reads one value from the EventFactory that get returns.
 */
package ads.internal;

import ads.internal.j4;

/**
 * Holds a shared supplier of {@link EventFactory} and exposes static accessors for its
 * values.
 */
public final class ProviderHolder implements Provider<EventFactory> {
  private static String[] strings;

  public static final ProviderHolder INSTANCE = new ProviderHolder();

  public static boolean initialize() {
    // The result is discarded; true comes back whenever get and the call complete.
    INSTANCE.get().isAvailable();
    return true;
  }

  public static boolean isFlagEnabled() {
    return INSTANCE.get().isDebugEnabled();
  }

  public static boolean isAltEnabled() {
    return INSTANCE.get().isLoggingEnabled();
  }

  public final Provider<EventFactory> delegate;

  public ProviderHolder() {
    Provider supplier = j4.b(new BooleanFlags2());
    this.delegate = j4.a(supplier);
  }

  @Override
  public final EventFactory get() {
    return delegate.get();
  }
}
