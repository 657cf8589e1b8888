/*
 * Wraps a provider so that its value is created at most once and then cached, using double-checked
 * locking over volatile fields. get reads the cached value without a lock and enters the monitor
 * only while the field still holds the sentinel. It then calls the factory, stores the result and
 * drops the factory reference. The static helpers provider and lazy return their argument
 * unwrapped when it already has the needed type.
 */
package app.integrity.util;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class DoubleCheck<T> implements Provider, Provider2 {
    private static String[] constants;

    // Sentinel marking that the instance has not been created yet.
    public static final Object uninitialized = new Object();

    public volatile Provider<T> factory;

    public volatile Object instance = uninitialized;

    static {
        String[] encoded = {
            "ScKit-747ce5c1cb3e5840136622530945a0f5b9b4b879cba28b5a343f039f0cfb4e01ec7a2028f77f255df41a361a0746882d5730f026ad4675dc31225243f9d83dbacb158ca9edfbca84f92447c5cc5f4e63",
            "ScKit-cddaa25c01c27750c27c8199090f7614",
            "ScKit-c43a3fa4cfeee85825557dfece5cbcc61d94409bbf8229d9567f30ce4595e8b72917f1d846005a948bcc7cf7f321d7af"
        };
        constants = new String[]{
            StringDecoder.decode(encoded[0]),
            StringDecoder.decode(encoded[1]),
            StringDecoder.decode(encoded[2])
        };
    }

    public DoubleCheck(Provider<T> factory) {
        this.factory = factory;
    }

    public static <P extends Provider<T>, T> Provider<T> provider(P p) {
        PatchUtils.assertNotNull(p);
        // An existing DoubleCheck is returned as is, so a value is not wrapped in a second lock.
        return p instanceof DoubleCheck ? (Provider) p : new DoubleCheck((Provider) p);
    }

    public static <P extends Provider<T>, T> Provider2<T> lazy(P p) {
        // A null argument is not a Provider2, so it still reaches the null check below.
        if (p instanceof Provider2) return (Provider2) p;
        PatchUtils.assertNotNull(p);
        return new DoubleCheck((Provider) p);
    }

    @Override
    public final T get() {
        // Fast path: once a value is cached, a single volatile read returns it with no locking.
        Object result = this.instance;
        Object uninit = uninitialized;
        if (result == uninit) {
            synchronized (this) {
                result = this.instance;
                if (result == uninit) {
                    // If the factory re-enters get on this instance through the reentrant lock and
                    // stores a different object, the mismatch is thrown with both values instead
                    // of being silently overwritten.
                    result = this.factory.get();
                    Object current = this.instance;
                    if (current != uninit && current != result) {
                        StringBuilder sb = new StringBuilder(String.valueOf(current).length() + 118 + String.valueOf(result).length());
                        sb.append(Array.get(constants, 0).toString());
                        sb.append(current);
                        sb.append(Array.get(constants, 1).toString());
                        sb.append(result);
                        sb.append(Array.get(constants, 2).toString());
                        throw new IllegalStateException(sb.toString());
                    }
                    this.instance = result;
                    // Clearing the factory lets it be garbage collected; get reads it only while
                    // instance still holds the sentinel.
                    this.factory = null;
                }
            }
        }
        return (T) result;
    }
}
