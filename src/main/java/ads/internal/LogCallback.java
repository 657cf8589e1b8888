/*
 * Keeps, per throwable, a lazily made list of the throwables suppressed under it; the map and
 * every list are synchronized wrappers.
 */
package ads.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** The throwables suppressed under each throwable, kept by identity. */
public final class LogCallback {
    /**
     * IdentityHashMap keys by reference, so two throwables that are equal() but distinct still get
     * separate lists.
     */
    public final Map<Throwable, List<Throwable>> suppressed = Collections.synchronizedMap(new IdentityHashMap<>());

    /** The list kept for key; a new one is made and kept when create is set and none is there. */
    public final List<Throwable> getOrCreate(Throwable key, boolean create) {
        // Holding the map's lock over get and put makes lookup and creation one step, so two
        // threads asking for one key with create set share one list; without create a missing key
        // gives null.
        synchronized (this.suppressed) {
            List<Throwable> list = this.suppressed.get(key);
            if (list == null && create) {
                list = Collections.synchronizedList(new ArrayList<>());
                this.suppressed.put(key, list);
            }
            return list;
        }
    }
}
