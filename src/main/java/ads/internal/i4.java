package ads.internal;

import java.io.Serializable;
import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import app.strings.StringDecoder;

public final class i4<T> implements Serializable, Provider<T> {
    private static String[] ENCODED_STRINGS;
    /**
     * May be null: equals, hashCode and toString all handle a null value.
     */
    @NullableDecl
    public final T b;

    static {
        String[] encoded = {"ScKit-78364979dcaaf47ce24378008df398ada64e47daa27b1b65c003d9b69a2a7b68",
                "ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e"};
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        ENCODED_STRINGS = decoded;
    }

    public i4(@NullableDecl T value) {
        this.b = value;
    }

    @Override
    public final boolean equals(@NullableDecl Object o) {
        // Equal when both values are the same reference or equal by value.equals. The type
        // argument plays no part.
        if (o instanceof i4) {
            i4 other = (i4) o;
            T value = this.b;
            Object otherValue = other.b;
            return value == otherValue || (value != null && value.equals(otherValue));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A one-element array hashes to 31 plus the value's hash, so a null value gives 31.
        return Arrays.hashCode(new Object[]{b});
    }

    @Override
    public final String toString() {
        String text = String.valueOf(b);
        int length = text.length();
        // length + 22 only sizes the builder's buffer. The output is the two decoded strings
        // around the value's text.
        return new StringBuilder(length + 22).append(ENCODED_STRINGS[0])
                .append(text).append(ENCODED_STRINGS[1]).toString();
    }

    @Override
    public final T get() {
        return b;
    }
}
