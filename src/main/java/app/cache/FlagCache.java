/*
 * Keeps a map of flag values keyed by one decoded name and reports whether that flag is on,
 * storing Boolean.FALSE under the key when the initialized marker is not set. Both methods lock on
 * the instance, so a read and a write of the map cannot interleave.
 */
package app.cache;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.strings.StringDecoder;

public final class FlagCache {
    private static String[] constants = { StringDecoder.decode(new String[]{"ScKit-5ad90898cbf078f0770e81ecc18a9b667cf41b734b71cc317c3a369c286f74df"}[0]) };

    public final Map<String, Object> values = new HashMap<>();
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public final boolean isEnabled() {
        synchronized (this) {
            if (!this.initialized.get()) {
                initialize();
            }
            Object value = this.values.get(Array.get(constants, 0).toString());
            // A missing or non-Boolean value counts as false.
            return value instanceof Boolean ? (Boolean) value : false;
        }
    }

    /**
     * The monitor is reentrant, so calling this from inside isEnabled's synchronized block does
     * not deadlock.
     */
    public final void initialize() {
        synchronized (this) {
            this.values.put(Array.get(constants, 0).toString(), Boolean.FALSE);
        }
    }
}
