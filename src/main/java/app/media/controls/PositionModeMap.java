package app.media.controls;

// Maps PositionMode values to the switch cases used by MediaPositionHelper.formatPosition.
public final class PositionModeMap {
    private static String[] names;
    public static final int[] modeMap = new int[PositionMode.values().length];

    static {
        try {
            // Each entry is guarded, so a missing constant leaves its slot 0, the default case.
            modeMap[PositionMode.ABSOLUTE - 1] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            modeMap[PositionMode.RELATIVE - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
