/*
 * Relays each event passed to onEvent to a remote delegate. If the remote call fails with
 * RemoteException, it logs a warning through the measurement service's logger and does not pass
 * the failure on.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.RemoteException;

import ads.internal.RemoteEventService;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Forwards analytics events to a delegate listener.
 */
public final class EventForwarder implements OnEventListener {
    private static String[] strings = {
            StringDecoder.decode((new String[]{"ScKit-3aa8afcff314d24231a8c947c6a229d8f0c6ba2efae323f2c443646a07d9d62c"})[0])
    };
    public final RemoteEventService delegate;
    public final AppMeasurementDynamiteService service;

    public EventForwarder(AppMeasurementDynamiteService service, RemoteEventService delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(String eventName, String parameters, Bundle bundle, long timestamp) {
        try {
            // The name, parameters, bundle and timestamp are handed to the delegate exactly as
            // received.
            delegate.send(eventName, parameters, bundle, timestamp);
        } catch (RemoteException e) {
            // The exception is swallowed so a failing remote side never interrupts the caller. It
            // is attached to the warning as its argument.
            service.b.getLogger().getWarnLogger().logWithArg(
                    Array.get(strings, 0).toString(), e);
        }
    }
}
