/*
 * Binder-style callback that reports a download's progress as loaded and total counts and answers
 * a version query.
 */
package cast.media.notification;

import android.os.IInterface;
import android.os.RemoteException;

/** Told by the cast module how far a bitmap download has got. */
public interface FrameCallback extends IInterface {
    void onProgress(long loaded, long total) throws RemoteException;

    int getVersion() throws RemoteException;
}
