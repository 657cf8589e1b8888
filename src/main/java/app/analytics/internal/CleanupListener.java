/*
 * A single callback taking an event name and a Bundle of its parameters.
 */
package app.analytics.internal;

import android.os.Bundle;

/** Takes an event by name with its parameters (AppEventReceiver, EventListenerAdapter). */
public interface CleanupListener {
    void onEvent(String name, Bundle params);
}
