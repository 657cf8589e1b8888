/*
 * A value-less Optional: isPresent is false, get throws IllegalStateException with strings[0] as
 * its message, and toString returns strings[1].
 */
package ads.internal;

import java.lang.reflect.Array;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import app.strings.StringDecoder;

public final class Absent<T> extends Optional<T> {
    private static String[] strings;
    public static final Absent<Object> ABSENT;

    @Override
    public final boolean isPresent() {
        return false;
    }

    @Override
    public final T get() {
        throw new IllegalStateException(Array.get(strings, 0).toString());
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        // Equality is by identity, so two separate Absent objects are never equal, even though
        // neither holds a value.
        return obj == this;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, since an object only equals itself.
        return 2040732332;
    }

    @Override
    public final String toString() {
        return Array.get(strings, 1).toString();
    }

    static {
        strings = new String[]{StringDecoder.decode("ScKit-4cc219bdecc37069e0132c5d0c829f72775683f928a3b0cef885877828818f76895769d9410f8517ac9ff0c393c34df112dfb4462e0cfb658c581bb9689de68f"), StringDecoder.decode("ScKit-65c6478a5fbed7a9a70a97755f8beb59c25bb95bf3ec78b9a68bb9587f5b1a6e")};
        ABSENT = new Absent();
    }
}
