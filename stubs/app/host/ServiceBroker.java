package app.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import app.service.connection.ServiceRequest;
import app.strings.StringDecoder;

/**
 * Stands in for the platform services' get-service broker, the binder that a client's shared
 * binding reaches: transaction 46 asks for a service by the request's service id, and the broker
 * calls the request's callback back with that service's binder (a plain binder for an id that no
 * one added).
 */
public class ServiceBroker extends Binder {
    /** The broker's interface token, the hidden constant that CallbackProxy writes. */
    private static final String DESCRIPTOR = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f1ff1541bcb736ed0f04e592e53184a85843b212e6ceaa9de2b62c7ee01646d7b70f2953cf044c0bd84e137f8ca0d67c3");

    private final Map<Integer, IBinder> services = new HashMap<>();
    private final IBinder plainService = new Binder();
    private int requests;

    /** Makes the broker hand out this binder for requests with this service id. */
    public synchronized void addService(int serviceId, IBinder service) {
        services.put(serviceId, service);
    }

    /** The service that a request with this id gets. */
    public synchronized IBinder service(int serviceId) {
        IBinder service = services.get(serviceId);
        return service != null ? service : plainService;
    }

    /** How many get-service requests the broker has answered. */
    public synchronized int requests() {
        return requests;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 46) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IBinder callback = data.readStrongBinder();
        ServiceRequest request = data.readInt() != 0 ? ServiceRequest.CREATOR.createFromParcel(data) : null;
        IBinder service;
        synchronized (this) {
            requests++;
            service = service(request == null ? 0 : request.callerVersion);
        }
        Parcel call = Parcel.obtain();
        Parcel answer = Parcel.obtain();
        try {
            call.writeInterfaceToken(callback.getInterfaceDescriptor());
            call.writeInt(0);
            call.writeStrongBinder(service);
            call.writeInt(0);
            callback.transact(1, call, answer, 0);
            answer.readException();
        } finally {
            call.recycle();
            answer.recycle();
        }
        reply.writeNoException();
        return true;
    }
}
