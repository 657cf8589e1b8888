package cast.receiver;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.RemoteStub;
import app.cast.media.CastStatusListener;
import app.cast.media.DeviceStatus;
import app.cast.media.SessionManager;
import app.host.ServiceBroker;
import cast.model.CastSessions;
import cast.model.CountValue;
import cast.model.SessionOptions;
import ipc.binder.ParcelUtils;

import app.strings.StringDecoder;

/**
 * Stands in for the platform services' cast device controller (the service that the framework's
 * device-control client binds through the service broker): a plain stand-in that drives one
 * {@link ReceiverDevice} and answers on the listener the client registers: the application that
 * a launch or join gives, the device's status after a change, each message's outcome and the
 * messages that the receiver sends.
 */
public final class DeviceController extends RemoteStub {
    private static DeviceController registered;
    public final ReceiverDevice device;
    private CastStatusListener listener;

    public DeviceController(ReceiverDevice device) {
        super(StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f4a93a8fa9c5d25985145c0a8764706f638f568d52b9825e9921aeb3d0c5b81400327c21380ea5b738fbed572abfe9823"));
        this.device = device;
    }

    /** Registers a controller of a receiver device with the broker, as an installed platform has one. */
    public static DeviceController bringUp(ServiceBroker broker) {
        DeviceController controller = new DeviceController(new ReceiverDevice("receiver-1", "Living room TV"));
        broker.addService(SessionManager.SERVICE_ID, controller);
        registered = controller;
        return controller;
    }

    /** The controller that the last bring-up registered. */
    public static DeviceController registered() {
        return registered;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                device.disconnect();
                break;
            case 5:
                device.stopApplication(data.readString());
                listener.onStatusResult(0);
                break;
            case 7:
                device.setVolume(data.readDouble());
                reportStatus();
                break;
            case 8:
                device.setMuted(ParcelUtils.readBoolean(data));
                reportStatus();
                break;
            case 9:
            case 15:
                send(data.readString(), data.readString(), data.readLong());
                break;
            case 11: {
                String namespace = data.readString();
                device.setMessageReceivedCallbacks(namespace,
                        (castDevice, from, message) -> listener.onMessageReceived(from, message));
                break;
            }
            case 12:
                device.removeMessageReceivedCallbacks(data.readString());
                break;
            case 13: {
                String applicationId = data.readString();
                device.launchApplication(applicationId, ParcelUtils.readTypedObject(data, SessionOptions.CREATOR)).setResultCallback(this::answer);
                break;
            }
            case 14: {
                String applicationId = data.readString();
                String sessionId = data.readString();
                ParcelUtils.readTypedObject(data, CountValue.CREATOR);
                device.joinApplication(applicationId, sessionId).setResultCallback(this::answer);
                break;
            }
            case 17:
                device.connect();
                reportStatus();
                break;
            case 18: {
                IBinder binder = data.readStrongBinder();
                listener = (CastStatusListener) binder.queryLocalInterface(binder.getInterfaceDescriptor());
                break;
            }
            case 19:
                reportStatus();
                break;
            default:
                return false;
        }
        return true;
    }

    private void reportStatus() {
        listener.onDeviceStatusReceived(new DeviceStatus(device.getVolume(), device.isMuted(), -1, null, -1, Double.NaN, null));
    }

    private void answer(CastSessions.SessionInfo result) {
        if (result.getStatus().isSuccess()) {
            listener.onApplicationConnected(result.getAppMetadata(), result.getSessionName(), result.getSessionId(), result.isStopped());
        } else {
            listener.onApplicationConnectionFailed(result.getStatus().getStatusCode());
        }
    }

    private void send(String namespace, String message, long requestId) {
        device.sendMessage(namespace, message).setResultCallback(status -> {
            if (status.isSuccess()) {
                listener.onMessageSent(namespace, requestId);
            } else {
                listener.onMessageFailed(namespace, requestId, status.getStatusCode());
            }
        });
    }
}
