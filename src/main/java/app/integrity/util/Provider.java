/*
 * Implementations decide whether successive get calls share one instance or build new ones.
 */
package app.integrity.util;

/**
 * Supplies an instance each time get is called.
 */
public interface Provider<T> {

    T get();
}
