/*
 * Three int codes, 1 to 3, plus an array listing them in ascending order.
 */
package cast.model;

public final class Constants {
    public static final int ONE = 1;

    public static final int TWO = 2;

    public static final int THREE = 3;

    public static final int[] VALUES = new int[]{ONE, TWO, THREE};
}
