/*
 * Binder interface with one callback, send, which delivers a single Bundle and may throw
 * RemoteException across the process boundary.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Receives one Bundle: the answer of a call, handed back across a binder. */
public interface BundleTransactable extends IInterface {
    void send(Bundle bundle) throws RemoteException;
}
