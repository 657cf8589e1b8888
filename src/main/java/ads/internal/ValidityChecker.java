/*
 * Treats a number as known only when ClientLevel.fromNumber maps it to a non-null value; one
 * shared instance is exposed as INSTANCE.
 */
package ads.internal;

public final class ValidityChecker implements ValueMatcher {
  public static final ValueMatcher INSTANCE = new ValidityChecker();

  @Override
  public boolean isKnown(int number) {
    return ClientLevel.fromNumber(number) != null;
  }
  private static String[] lookupKeys;
}
