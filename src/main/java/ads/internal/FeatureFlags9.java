/*
 * Exposes four boolean flags through one shared provider. Each static accessor calls
 * INSTANCE.get(), which forwards to the delegate built in the constructor around a new
 * FeatureFlags.
 */
package ads.internal;

public final class FeatureFlags9 implements Provider<FlagConfig> {
  private static String[] strings;
  public static final FeatureFlags9 INSTANCE = new FeatureFlags9();

  public final Provider<FlagConfig> delegate;

  public FeatureFlags9() {
    Provider source = j4.b(new FeatureFlags());
    // get always answers through this delegate, which wraps the one FeatureFlags made here.
    this.delegate = j4.a(source);
  }

  /**
   * Calls get() on every call, so each answer comes from whatever FlagConfig the delegate returns
   * at that moment.
   */
  public static boolean isFlagOne() {
    return INSTANCE.get().isFlagA();
  }

  public static boolean isFlagTwo() {
    return INSTANCE.get().isFlagB();
  }
  
  public static boolean isFlagThree() {
    return INSTANCE.get().isFlagC();
  }

  public static boolean isFlagFour() {
    return INSTANCE.get().isFlagD();
  }
  
  @Override
  public FlagConfig get() {
    return delegate.get();
  }
}
