/*
 * Two callbacks on connection state: a hint Bundle arrives on connect and an integer cause arrives
 * on suspension.
 */
package api.internal;

import android.os.Bundle;

/**
 * Listener told when an API client connects or its connection is suspended.
 */
public interface TimeUtils {

    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
