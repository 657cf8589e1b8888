/*
 * Binder interface through which a connection receives messages keyed by application and session
 * id, changed launch options, a left channel or a teardown reason. It also reports its own version
 * code.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import cast.model.SessionOptions;

/** What the cast module asks of a cast session's device connection: join, launch, stop, end. */
public interface RequestOptions extends IInterface {
    void onMessageReceived(String applicationId, String sessionId) throws RemoteException;

    void onOptionsChanged(String applicationId, SessionOptions options) throws RemoteException;

    void onChannelLeft(String sessionId) throws RemoteException;

    void onTeardown(int reason) throws RemoteException;

    int getVersionCode() throws RemoteException;
}
