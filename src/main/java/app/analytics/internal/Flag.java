/*
 * Holds a named flag with a default value and an optional supplier, and resolves its current value
 * in getValue. A non-null override wins. Without a registered service the default is returned. On
 * the main thread only the cached value is read, under the shared LOCK. Off the main thread, every
 * registered flag's cache is first refreshed from its supplier, and then this flag's own supplier
 * is queried directly. LOCK is static, so all flags share it for cache writes and main-thread
 * reads.
 */
package app.analytics.internal;

import java.lang.reflect.Array;
import java.util.List;

import app.strings.StringDecoder;

/**
 * Represents a feature flag with typed values.
 */
public final class Flag<V> {
    private static String[] strings = {
            StringDecoder.decode((new String[]{"ScKit-490eb1d3abcb7b7067b3df1a529bacc87b77fbf0aae1477cd9c6c2bf4d53b69e651c13880b8c750241b6e4890a82f7f2cfeb03e35b49a67ff9cea1a6f71ad327"})[0])
    };
    /**
     * Shared by every Flag instance, so a refresh writing many caches and a main-thread read never
     * interleave.
     */
    public static final Object LOCK = new Object();
    public final String name;
    public final V defaultValue;
    public final V fallbackValue;
    public final ValueSupplier<V> supplier;
    public final Object instanceLock = new Object();
    public volatile V cached = null;
    /**
     * Written only during the off-main-thread refresh loop and read on the main thread; it stays
     * null until a refresh has run.
     */
    public volatile V cachedValue = null;

    public Flag(String name, Object defaultValue, Object fallbackValue,
                ValueSupplier supplier,
                LookupTableHolder staticValues) {
        this.name = name;
        this.defaultValue = (V) defaultValue;
        this.fallbackValue = (V) fallbackValue;
        this.supplier = supplier;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the given override, else the cached value on the main thread, else the
     * supplier's value; falls back to the default.
     */
    public final V getValue(V staticValue) {
        synchronized (this.instanceLock) {
        }

        if (staticValue != null) {
            return staticValue;
        }

        // Without a registered service no supplier is consulted at all and the default is
        // returned.
        if (ServiceHolder.service != null) {
            synchronized (LOCK) {
                if (ThreadUtils.isMainThread()) {
                    // The main thread never calls suppliers; if no refresh has filled the cache
                    // yet, the default is returned.
                    return (this.cachedValue == null) ? this.defaultValue : this.cachedValue;
                }
            }

            try {
                List<Flag> flags = (List<Flag>) FlagRegistry.getFlags();

                for (Flag flag : flags) {
                    Object flagValue = null;
                    if (ThreadUtils.isMainThread()) {
                        throw new IllegalStateException(Array.get(strings, 0).toString());
                    }

                    try {
                        if (flag.supplier != null) {
                            // A flag with no supplier, or whose supplier throws
                            // IllegalStateException, gets null cached, so main-thread reads of it
                            // fall back to its default.
                            flagValue = flag.supplier.get();
                        }
                    } catch (IllegalStateException e) {
                        // ignore
                    }

                    synchronized (LOCK) {
                        // Each flag's cache is written under LOCK, one flag at a time.
                        flag.cachedValue = flagValue;
                    }
                }
            } catch (SecurityException e) {
                // ignore
            }

            V result = null;
            // Without a supplier there is nothing to query, so the default is the answer.
            if (this.supplier == null) {
                return this.defaultValue;
            }

            // Either exception from the supplier is turned into the default value, never thrown to
            // the caller.
            try {
                result = this.supplier.get();
            } catch (SecurityException e) {
                result = this.defaultValue;
            } catch (IllegalStateException e) {
                result = this.defaultValue;
            }

            return result;
        } else {
            return this.defaultValue;
        }
    }

    // The name some callers use for getValue.
    public final V get(V staticValue) {
        return getValue(staticValue);
    }
}
