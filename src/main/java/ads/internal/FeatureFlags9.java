package ads.internal;

public final class FeatureFlags9 implements MethodSource<FlagConfig> {
  private static String[] strings;
  /**
   * Built eagerly; every static accessor reads through it.
   */
  public static final FeatureFlags9 INSTANCE = new FeatureFlags9();

  public final MethodSource<FlagConfig> delegate;

  public FeatureFlags9() {
    MethodSource source = Suppliers.ofInstance(new FeatureFlags());
    // getConfig always answers through this delegate, which wraps the one FeatureFlags made here.
    this.delegate = Suppliers.wrapSerializable(source);
  }

  public static boolean isFlagOne() {
    return INSTANCE.getConfig().isFlagOne();
  }

  public static boolean isFlagTwo() {
    return INSTANCE.getConfig().isFlagTwo();
  }
  
  public static boolean isFlagThree() {
    return INSTANCE.getConfig().isFlagThree();
  }

  public static boolean isFlagFour() {
    return INSTANCE.getConfig().isFlagFour();
  }
  
  @Override
  public FlagConfig getConfig() {
    return delegate.getConfig();
  }
}
