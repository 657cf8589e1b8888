package c.g.a.c.j.h;

/**
 * Abstract and declares nothing of its own, so all behaviour comes from l5.
 */
public abstract class i5 extends l5 {
    private static String[] ENCODED_STRINGS;
}
