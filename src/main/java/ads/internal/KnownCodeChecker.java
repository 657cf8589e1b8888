/*
 * Shared matcher that counts an int as known exactly when StringMatchType.forNumber maps it to a
 * non-null value.
 */
package ads.internal;

public final class KnownCodeChecker implements ValueMatcher {
    private static String[] strings;
    public static final ValueMatcher INSTANCE = new KnownCodeChecker();

    @Override
    public final boolean isKnown(int i) {
        return StringMatchType.forNumber(i) != null;
    }
}
