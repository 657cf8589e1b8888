/*
 * Binder interface to a session manager. It hands out the wrapped current and active clients,
 * applies two flags, and keeps StatusCallback registrations that registerCallback adds and
 * unregisterCallback removes. Every call may throw RemoteException.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.IObjectWrapper;

/** The cast module's session manager: the current session and the listeners of all sessions. */
public interface IRemoteClient extends IInterface {
    IObjectWrapper getClientWrapper() throws RemoteException;

    void registerCallback(StatusCallback callback) throws RemoteException;

    void unregisterCallback(StatusCallback callback) throws RemoteException;

    void applyFlags(boolean stopCasting, boolean endSession) throws RemoteException;

    IObjectWrapper getActiveClientWrapper() throws RemoteException;
}
