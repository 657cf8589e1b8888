package app.event.forward;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import ads.internal.MeasurementService;

/**
 * Thin forwarder that passes a few calls on to a {@link MeasurementService}.
 */
public class EventForwarder {

    /**
     * Set once in the constructor, so every call goes to this same service.
     */
    public final MeasurementService delegate;

    /**
     * @param delegate the measurement service to forward calls to
     */
    public EventForwarder(MeasurementService delegate) {
        this.delegate = delegate;
    }

    /**
     * Logs a default event with the provided parameters.
     *
     * @param appId  app id
     * @param origin event origin
     * @param params event parameters bundle
     */
    public void logEvent(@RecentlyNonNull String appId, @RecentlyNonNull String origin, @RecentlyNonNull Bundle params) {
        // The arguments are passed through unchanged, with no checks here.
        delegate.logDefaultEvent(appId, origin, params);
    }

    /**
     * Sets a user property (value) for the given app id.
     *
     * @param appId  app id
     * @param name   property name
     * @param value  property value
     */
    public void logEventValue(@RecentlyNonNull String appId, @RecentlyNonNull String name, @RecentlyNonNull Object value) {
        // This sets a user property rather than logging an event, and the last argument is always
        // true.
        delegate.setUserProperty(appId, name, value, true);
    }

    /**
     * Enables or disables measurement in the delegate.
     *
     * @param enabled true to enable measurement
     */
    public final void setEnabled(boolean enabled) {
        delegate.setMeasurementEnabled(enabled);
    }
}
