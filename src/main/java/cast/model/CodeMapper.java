/*
 * Maps queue repeat modes to and from their text names, using each name's position in the array as
 * the mode number.
 */
package cast.model;

/** The queue's repeat modes as the media channel names them. */
public final class CodeMapper {
    private static final String[] CODES = {"REPEAT_OFF", "REPEAT_ALL", "REPEAT_SINGLE", "REPEAT_ALL_AND_SHUFFLE"};

    private CodeMapper() {
    }

    /** The mode that a code names, or null for an unknown code. */
    public static Integer parseCode(String code) {
        // Linear search over the four names. For example, "REPEAT_ALL" matches at index 1 and
        // returns 1, while null or any other string falls through to null.
        for (int mode = 0; mode < CODES.length; mode++) {
            if (CODES[mode].equals(code)) {
                return mode;
            }
        }
        return null;
    }

    /** The code of a mode, or null for none or an unknown mode. */
    public static String toCode(Integer mode) {
        // The bounds check keeps -1 or 4 from indexing the array. For example, mode 2 gives
        // "REPEAT_SINGLE".
        return mode == null || mode < 0 || mode >= CODES.length ? null : CODES[mode];
    }
}
