/*
 * Checked exception that carries the caller's map from API key to ApiStatus by reference. No
 * message is set, so getMessage returns null.
 */
package app.common.api;

import androidx.collection.ArrayMap;

import api.internal.ApiKey;
import app.common.ApiStatus;

/**
 * Fails an availability check of several APIs; holds the status each API got.
 */
public class AvailabilityException extends Exception {

    public final ArrayMap<ApiKey<?>, ApiStatus> statuses;

    public AvailabilityException(ArrayMap<ApiKey<?>, ApiStatus> statuses) {
        this.statuses = statuses;
    }
}
