/*
 * Binder interface for a session provider: each method crosses into another process, so any of
 * them may throw RemoteException. A created session comes back wrapped in an IObjectWrapper rather
 * than as a plain object.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.IObjectWrapper;

/** A session provider as the cast module reaches it: it makes the sessions of its category. */
public interface BinderDispatcher extends IInterface {
    IObjectWrapper createSessionWrapper(String sessionId) throws RemoteException;

    boolean isProviderAvailable() throws RemoteException;

    String getProviderAppId() throws RemoteException;

    int getProviderVersion() throws RemoteException;
}
