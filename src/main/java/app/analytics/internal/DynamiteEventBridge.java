/*
 * Forwards each intercepted event to a remote delegate. When that remote call throws
 * RemoteException, it logs a warning through the measurement service's logger instead of letting
 * the exception reach the caller.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.RemoteException;

import ads.internal.RemoteEventService;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

// A bridge that forwards events to a delegate and logs remote failures
public final class DynamiteEventBridge implements EventInterceptor {
    /**
     * Decoded once when the class loads; element 0 is the warning text logged together with the
     * exception.
     */
    private static String[] encodedStrings = {StringDecoder.decode(
            (new String[]{"ScKit-547295f8e5efb234edd1c35f9c3fe3d019f999eed9df4c38924430f3423c64f0f4d75cb4ec62945b5b72ef42f357ad9e"})[0]
    )};
    public final RemoteEventService delegate;
    public final AppMeasurementDynamiteService service;

    // Initializes the bridge
    public DynamiteEventBridge(AppMeasurementDynamiteService service, RemoteEventService delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    // Called to log an event
    @Override
    public final void intercept(String name, String param, Bundle payload, long timestamp) {
        try {
            delegate.send(name, param, payload, timestamp);
        } catch (RemoteException remoteExp) {
            // Only RemoteException is caught here, so any other exception from send still reaches
            // the caller, and the failed event is not retried.
            service.b.getLogger().getWarnLogger().logWithArg(Array.get(encodedStrings, 0).toString(), remoteExp);
        }
    }
}
