package app.media.remote;

import app.convert.Converter;

public final class StringToBytes
implements Converter {
    private static String[] strings;
    public static final Converter converter = new StringToBytes();

    /**
     * Uses the platform default charset. An input that is not a String throws ClassCastException.
     */
    @Override
    public Object apply(Object object) {
        return ((String)object).getBytes();
    }
}
