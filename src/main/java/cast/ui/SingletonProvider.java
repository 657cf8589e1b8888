/*
 * Exposes one shared ConverterFactory instance through INSTANCE.
 */
package cast.ui;

public final class SingletonProvider implements ConverterFactory {
    private static String[] strings;
    public static final ConverterFactory INSTANCE = new SingletonProvider();
}
