/*
 * Forwards incoming events to an EventManager under a fixed pair of decoded id and type strings.
 * The event is routed according to whether an app name is supplied.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class EventListenerAdapter implements CleanupListener {

    private static String[] lookupKeys;

    public final EventManager service;

    // Decodes the protected string table; entries are read by index.
    static {
        String[] encoded = {"ScKit-cff46eea224d1710596c587fb13864bc", "ScKit-1424ce90703b91eb8ae052f551d1ffd1"};
        lookupKeys = new String[]{StringDecoder.decode(encoded[0]),
                StringDecoder.decode(encoded[1])};
    }

    public EventListenerAdapter(EventManager service) {
        this.service = service;
    }

    @Override
    public final void onEvent(String appName, Bundle actionName) {
        // With an app name, the event is queued through the sanitizing path with the current clock
        // time and that app name. Without one, it is logged with the manager's defaults. Both
        // paths pass the Bundle unchanged.
        if (!TextUtils.isEmpty(appName)) {
            EventManager sm = this.service;
            MeasurementManager.ensureInstance();
            long timestamp = sm.appComponent.getClock().currentTimeMillis();
            String id = Array.get(lookupKeys, 0).toString();
            String type = Array.get(lookupKeys, 1).toString();

            // The three boolean arguments are fixed, so every named event is queued the same way.
            sm.queueSanitizedEvent(id, type, timestamp, actionName, false, true, false, appName);
        } else {
            String id = Array.get(lookupKeys, 0).toString();
            String type = Array.get(lookupKeys, 1).toString();

            this.service.logEventWithDefaults(id, type, actionName);
        }
    }
}
