/*
 * Numbers run 0 to 6 in declaration order, so reordering the constants changes their numbers.
 */
package ads.internal;

/**
 * How a string filter compares: its number is its ordinal, which the rule evaluator's switch
 * reads.
 */
public enum StringMatchType implements ProtoEnum {
    UNKNOWN, REGEXP, BEGINS_WITH, ENDS_WITH, PARTIAL, EXACT, IN_LIST;

    @Override
    public final int getNumber() {
        return ordinal();
    }

    public static StringMatchType forNumber(int number) {
        // Out-of-range numbers give null rather than throwing: 2 gives BEGINS_WITH, while 7 or -1
        // give null.
        return number >= 0 && number < values().length ? values()[number] : null;
    }

    public static ValueMatcher getAttachServiceEnvironmentVerifier() {
        return KnownCodeChecker.INSTANCE;
    }
}
