/*
 * A generic single-method supplier; raw implementations such as FeatureOn3Supplier return Object.
 */
package app.analytics.internal;

/**
 * Supplies a flag's current value; FlagRegistry gives one to each flag it defines.
 */
public interface ValueSupplier<V> {
    V get();
}
