/*
 * The answer to sendRequest arrives later through the passed callback, not as a return value.
 */
package app.service.connection;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The service broker: one get-service request, answered through the callback.
 */
public interface ServiceInterface extends IInterface {

    void sendRequest(CallbackInterface callback, ServiceRequest request) throws RemoteException;
}
