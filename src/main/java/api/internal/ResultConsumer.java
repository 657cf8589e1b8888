/*
 * The type parameters let one interface serve any client type A and any holder type T; a
 * RemoteException is thrown to the caller rather than handled here.
 */
package api.internal;

import android.os.RemoteException;

/**
 * Runs one remote call against a client and completes the given result holder.
 */
public interface ResultConsumer<A, T> {

    void accept(A client, T result) throws RemoteException;
}
