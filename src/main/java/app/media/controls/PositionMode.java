/*
 * Int constants used in place of an enum. values builds a new array on each call, so callers may
 * change it freely.
 */
package app.media.controls;

/** How a position is shown: as a time of day from the stream's start, or relative to it. */
public final class PositionMode {
    public static final int ABSOLUTE = 1;
    public static final int RELATIVE = 2;

    private PositionMode() {
    }

    public static int[] values() {
        return new int[] {ABSOLUTE, RELATIVE};
    }
}
