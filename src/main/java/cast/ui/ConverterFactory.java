package cast.ui;

/** Sets up the converters of a group of types; its callers name the type alone. */
public interface ConverterFactory {
}
