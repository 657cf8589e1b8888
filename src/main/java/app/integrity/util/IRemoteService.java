package app.integrity.util;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * The store-service binder; ServiceProxy sends each call one-way under the code noted.
 */
public interface IRemoteService extends IInterface {

    // 14
    void notifyBundles(String token, List<Bundle> bundles, Bundle extras, IRemoteCallback callback) throws RemoteException;

    // 10
    void sendMessage(String token, Bundle extras, IRemoteCallback callback) throws RemoteException;

    // 11
    void sendWithExtras(String token, Bundle message, Bundle extras, IRemoteCallback callback) throws RemoteException;

    // 9
    void sendRequest(String token, Bundle extras, Bundle request, IRemoteCallback callback) throws RemoteException;

    // 5
    void postMessage(String token, Bundle extras, IRemoteCallback callback) throws RemoteException;

    // 6
    void postRequest(String token, Bundle extras, Bundle request, IRemoteCallback callback) throws RemoteException;

    // 7
    void sendCallback(String token, Bundle extras, Bundle response, IRemoteCallback callback) throws RemoteException;
}
