/*
 * Callback for the outcome of a device connection; a failure reports a plain status code rather
 * than a result object.
 */
package cast.ui;

import android.os.Bundle;

/** Told how a device connection goes: connected, suspended, or failed with a status code. */
public interface ConnectionListener {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);

    void onConnectionFailed(int statusCode);
}
