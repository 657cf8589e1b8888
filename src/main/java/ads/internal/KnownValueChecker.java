/*
 * Accepts an int only when KnownValue.forNumber maps it to a constant, and shares one instance for
 * callers.
 */
package ads.internal;

public final class KnownValueChecker implements ValueMatcher {
    private static String[] encodedNames;
    public static final ValueMatcher INSTANCE = new KnownValueChecker();

    @Override
    public final boolean isKnown(int value) {
        KnownValue enumType = KnownValue.forNumber(value);
        return enumType != null;
    }
}
