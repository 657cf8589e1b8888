/*
 * get takes no argument, so what it returns is fixed by the provider alone.
 */
package ads.internal;

/** Supplies a value; the flag holders keep theirs behind one. */
public interface Provider<T> {
    T get();
}
