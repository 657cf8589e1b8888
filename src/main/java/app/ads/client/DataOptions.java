/*
 * Binder interface for a session's remote side. The route's extra Bundle is passed on pre-create,
 * post-create, save and resume. The other calls report a visibility change or read a wrapped
 * callback, a timeout and a version code, and any call may throw RemoteException.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.IObjectWrapper;

/** What the cast module asks of a session: start, resume, end, and what remains of it. */
public interface DataOptions extends IInterface {
    IObjectWrapper getViewCallback() throws RemoteException;

    void onSaveState(Bundle routeInfoExtra) throws RemoteException;

    void onResumeCallback(Bundle routeInfoExtra) throws RemoteException;

    void onVisibilityChanged(boolean stopCasting) throws RemoteException;

    long getTimeout() throws RemoteException;

    int getVersionCode() throws RemoteException;

    void onPreCreateCallback(Bundle routeInfoExtra) throws RemoteException;

    void onPostCreateCallback(Bundle routeInfoExtra) throws RemoteException;
}
