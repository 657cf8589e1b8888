/*
 * Has the same single get method as Provider, but is a separate type.
 */
package app.integrity.util;

/**
 * A value made when first asked for; DoubleCheck.lazy returns one.
 */
public interface Provider2<T> {

    T get();
}
