/*
 * Shared Function that casts its input to String and returns String.getBytes() of it; non-String
 * input throws ClassCastException.
 */
package app.media.remote;

import java.util.function.Function;

public final class StringToBytes
implements Function<Object, Object> {
    private static String[] strings;
    public static final Function<Object, Object> converter = new StringToBytes();

    @Override
    public Object apply(Object object) {
        return ((String)object).getBytes();
    }
}
