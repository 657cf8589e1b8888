/*
 * Pairs a FlagProvider2 with a key as a LazySource, so the read of that string flag waits until
 * get() is called.
 */
package ads.internal;

public final class LazyValue2 implements LazySource {
    private static String[] ENCODED_STRINGS;
    public final FlagProvider2 a;
    public final String b;

    public LazyValue2(FlagProvider2 source, String key) {
        this.a = source;
        this.b = key;
    }

    @Override
    public final Object get() {
        // Looks up b on a on every call. The result is not kept.
        return a.getStringFlag(b);
    }
}
