/*
 * Receives each event as an origin, a name, a parameter Bundle and a timestamp.
 */
package app.analytics.internal;

import android.os.Bundle;

/** Gets the events that EventManager would store, in their place (one at a time; see setEventInterceptor). */
public interface EventInterceptor {
    void intercept(String origin, String name, Bundle params, long timestamp);
}
