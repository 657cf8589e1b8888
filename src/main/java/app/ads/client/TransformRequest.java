/*
 * Binder interface for a session's reports: connection success, suspension or failure, the
 * launched application's details with the session name and id, a status code, and an enabled flag
 * with a reason. Every call may throw RemoteException.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.common.ApiStatus;

/** The cast module's side of a cast session: what the session tells it of its connection. */
public interface TransformRequest extends IInterface {
    void onConnected(Bundle connectionHint) throws RemoteException;

    void onConnectionSuspended(int cause) throws RemoteException;

    void onConnectionFailed(ApiStatus result) throws RemoteException;

    void sendEvent(c.g.a.c.d.d_2 appMetadata, String sessionName, String sessionId, boolean wasLaunched)
            throws RemoteException;

    void setState(int statusCode) throws RemoteException;

    void setEnabled(boolean enabled, int reason) throws RemoteException;
}
