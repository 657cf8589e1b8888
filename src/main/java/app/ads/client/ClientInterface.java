/*
 * A single binder call, getView, whose result crosses processes wrapped in an IObjectWrapper and
 * may fail with RemoteException.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.IObjectWrapper;

/** The cast module's route discovery, as the framework wraps it. */
public interface ClientInterface extends IInterface {
    IObjectWrapper getView() throws RemoteException;
}
