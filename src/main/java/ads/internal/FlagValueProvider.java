/*
 * Lookup by name that returns an untyped Object, which callers must cast.
 */
package ads.internal;

/** A source of raw flag values by name. */
public interface FlagValueProvider {
    Object getValue(String key);
}
