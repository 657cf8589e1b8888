/*
 * Filter comparison kinds whose numbers are their declaration positions, so reordering or
 * inserting constants changes every number. forNumber maps a number back to its constant and
 * returns null outside 0 to 4.
 */
package ads.internal;

/**
 * How a number filter compares: its number is its ordinal, which the rule evaluator's switch
 * reads.
 */
public enum ClientLevel implements ProtoEnum {
    UNKNOWN, LESS_THAN, GREATER_THAN, EQUAL, BETWEEN;

    /** What getLevel gives for a number that no constant has. */
    public static final ClientLevel DEFAULT = UNKNOWN;

    @Override
    public final int getNumber() {
        return ordinal();
    }

    public static ClientLevel forNumber(int number) {
        // forNumber(3) gives EQUAL, while forNumber(5) or forNumber(-1) gives null.
        return number >= 0 && number < values().length ? values()[number] : null;
    }

    public static ClientLevel fromNumber(int number) {
        return forNumber(number);
    }

    public static ValueMatcher getVersion() {
        return ValidityChecker.INSTANCE;
    }
}
