/*
 * Two binder calls, each of which may throw RemoteException: one returns an object wrapper, the
 * other an int.
 */
package app.service.connection;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.IObjectWrapper;

/**
 * Certificate bytes behind a binder: the wrapped bytes and their hash.
 */
public interface IByteToken extends IInterface {
    IObjectWrapper getWrappedBytes() throws RemoteException;

    int getHash() throws RemoteException;
}
