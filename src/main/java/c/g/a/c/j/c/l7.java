/*
 * Fills table a so that each oa.e_2 constant minus one indexes a number from 1 to 7; slots never
 * assigned stay 0.
 */
package c.g.a.c.j.c;

public final class l7 {
    private static String[] strings;
    public static final int[] a = new int[oa.e_2.a().length];

    // Constants missing at runtime are skipped.
    static {
        try {
            // Only NoSuchFieldError is caught, so a constant below 1 or above the table length
            // still fails class initialization.
            a[oa.e_2.d - 1] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            a[oa.e_2.e - 1] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            a[oa.e_2.c - 1] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            a[oa.e_2.f - 1] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            a[oa.e_2.g - 1] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            a[oa.e_2.a - 1] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            a[oa.e_2.b - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
