/*
 * Maps the number 1, and only 1, to its single constant DEFAULT: forNumber gives null for any
 * other number, and verifier hands out the shared KnownValueChecker.
 */
package ads.internal;

/**
 * The schema version of ConfigMessage and the kind of CountingMessage. The code names one value,
 * 1, ConfigMessage's default.
 */
public enum KnownValue implements ProtoEnum {
    DEFAULT;

    @Override
    public final int getNumber() {
        return 1;
    }

    public static KnownValue forNumber(int number) {
        return number == 1 ? DEFAULT : null;
    }

    public static ValueMatcher verifier() {
        return KnownValueChecker.INSTANCE;
    }
}
