/*
 * Binder form of the per-session Listener calls: each session travels as an IObjectWrapper, and
 * each call may throw RemoteException. getWrappedListener hands back a listener in wrapped form,
 * and getInterfaceVersion reports an integer version to the caller.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.IObjectWrapper;

/** Told by the cast module's session manager of each session's life. */
public interface StatusCallback extends IInterface {
    IObjectWrapper getWrappedListener() throws RemoteException;

    void onSessionStarting(IObjectWrapper session) throws RemoteException;

    void onSessionStarted(IObjectWrapper session, String sessionId) throws RemoteException;

    void onSessionStartFailed(IObjectWrapper session, int error) throws RemoteException;

    void onSessionEnding(IObjectWrapper session) throws RemoteException;

    void onSessionEnded(IObjectWrapper session, int error) throws RemoteException;

    void onSessionResuming(IObjectWrapper session, String sessionId) throws RemoteException;

    void onSessionResumed(IObjectWrapper session, boolean wasSuspended) throws RemoteException;

    void onSessionResumeFailed(IObjectWrapper session, int error) throws RemoteException;

    void onSessionSuspended(IObjectWrapper session, int reason) throws RemoteException;

    int getInterfaceVersion() throws RemoteException;
}
