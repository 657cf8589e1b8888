package c.g.a.c.j.h;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class j4 {
    private static String[] ˋᵢﹳﾞﾞʿᵎˋᴵˋʾᵎʻʿʻᵔ;

    /**
     * g4 and h4 delegates are returned as they are; others are wrapped, in g4 if Serializable,
     * else h4.
     */
    public static <T> f4<T> a(f4<T> delegate) {
        if ((delegate instanceof h4) || (delegate instanceof g4)) {
            return delegate;
        }
        if (delegate instanceof Serializable) {
            return new g4<>(delegate);
        }
        return new h4<>(delegate);
    }

    /**
     * The value may be null.
     */
    public static <T> f4<T> b(@NullableDecl T value) {
        return new i4<>(value);
    }
}
