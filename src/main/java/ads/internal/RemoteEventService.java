/*
 * Both methods are binder calls; send declares RemoteException for a failed transaction, while
 * getCount declares none.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;

/** Takes events (name, origin, params, time) and tells how many it holds. */
public interface RemoteEventService extends IInterface {
    void send(String name, String origin, Bundle params, long timestamp) throws android.os.RemoteException;

    int getCount();
}
