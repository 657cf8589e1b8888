/*
 * Maps a zero-based index to its one-based ordinal within 1 to 5, returning 1 for any index
 * outside 0 to 4.
 */
package app.common;

public final class OrdinalLookup {

    private static String[] lookupTable;

    public static int lookupValue(int index) {
        int[] values = new int[]{1, 2, 3, 4, 5};
        for (int i = 0; i < values.length; i++) {
            int val = values[i];
            if (val - 1 == index) {
                return val;
            }
        }
        return 1;
    }
}
