/*
 * A ThreadLocal whose starting value on each thread is the boxed Long 0 rather than null.
 */
package dynamite.loader;

public final class LongThreadLocal extends ThreadLocal {
    private static String[] labels;

    @Override
    public final Object initialValue() {
        return 0L;
    }
}
