/*
 * fetchReferrer crosses to another process, so a failed or dead remote end surfaces as
 * RemoteException.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The store's install-referrer service: one call, a Bundle in and a Bundle out. */
public interface RemoteService extends IInterface {
    Bundle fetchReferrer(Bundle bundle) throws RemoteException;
}
