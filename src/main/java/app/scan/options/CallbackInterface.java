/*
 * Binder interface with two calls that may each throw RemoteException: one returns a list of
 * MediaImageInfo, the other an int array.
 */
package app.scan.options;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** The app's notification actions, as the notification service asks for them. */
public interface CallbackInterface extends IInterface {
    List<MediaImageInfo> getNotificationActions() throws RemoteException;

    int[] getCompactViewActionIndices() throws RemoteException;
}
