package cast.ui;

/** Converts values of type T; its callers name the type alone. */
public interface Converter<T> {
}
