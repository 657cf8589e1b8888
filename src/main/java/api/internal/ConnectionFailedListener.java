package api.internal;

import app.common.ApiStatus;

/**
 * Listener told when an API client fails to connect.
 */
public interface ConnectionFailedListener {

    void onConnectionFailed(ApiStatus status);
}
