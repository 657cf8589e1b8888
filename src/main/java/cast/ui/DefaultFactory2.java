/*
 * Provides a shared ConverterFactory instance of this class as DEFAULT.
 */
package cast.ui;

public final class DefaultFactory2 implements ConverterFactory {
    public static final ConverterFactory DEFAULT = new DefaultFactory2();
}
