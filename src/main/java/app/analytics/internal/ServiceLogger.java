/*
 * Wraps a MeasurementManager and passes each log call's key, code, error, data and headers to its
 * handleResponse method.
 */
package app.analytics.internal;

import java.util.Map;

/**
 * Forwards calls to {@link MeasurementManager#handleResponse}.
 */
public final class ServiceLogger {

    public final MeasurementManager target;

    public ServiceLogger(MeasurementManager manager) {
        target = manager;
    }

    public final void log(String key, int code, Throwable error, byte[] data, Map headers) {
        target.handleResponse(key, code, error, data, headers);
    }
}
