package ads.internal;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class j4 {
    private static String[] strings;

    /**
     * MemoizingSupplier and LazyValue delegates are returned as they are; others are wrapped, in MemoizingSupplier if Serializable,
     * else LazyValue.
     */
    public static <T> Provider<T> a(Provider<T> delegate) {
        if ((delegate instanceof LazyValue) || (delegate instanceof MemoizingSupplier)) {
            return delegate;
        }
        if (delegate instanceof Serializable) {
            return new MemoizingSupplier<>(delegate);
        }
        return new LazyValue<>(delegate);
    }

    /**
     * The value may be null.
     */
    public static <T> Provider<T> b(@NullableDecl T value) {
        return new i4<>(value);
    }
}
