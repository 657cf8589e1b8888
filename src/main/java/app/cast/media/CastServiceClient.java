/*
 * The platform's GmsClient binds the controller under SessionManager.SERVICE_ID, and this class
 * turns the binder into a CastService. The device, flags, extras and request id are kept in final
 * fields, and of these only the device is added to the service request.
 */
package app.cast.media;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import app.strings.StringDecoder;

/**
 * The served client of the platform services' device controller that {@code CastClientImpl}'s
 * calls run against (built by {@code CastClientFactory} from the session's options): it binds the
 * controller for one receiver device, which it names in the service request.
 */
public class CastServiceClient extends GmsClient<CastService> {
    public final CastDevice device;
    public final int flags;
    public final Bundle extras;
    public final String requestId;

    public CastServiceClient(Context context, Looper looper, ClientSettings settings, CastDevice device, int flags, Bundle extras,
                             String requestId, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                             GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The connection callbacks and failure listener go to GmsClient, which calls them as
        // binding succeeds or fails.
        super(context, looper, SessionManager.SERVICE_ID, settings, connectionCallbacks, failedListener);
        this.device = device;
        this.flags = flags;
        this.extras = extras;
        this.requestId = requestId;
    }

    @Override
    protected String getServiceDescriptor() {
        // Kept encoded and decoded on each call; it must match the remote binder's descriptor for
        // the local lookup in createServiceInterface to work.
        return StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f4a93a8fa9c5d25985145c0a8764706f638f568d52b9825e9921aeb3d0c5b81400327c21380ea5b738fbed572abfe9823");
    }

    @Override
    protected String getStartServiceAction() {
        return StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fa38adccbe5af0bd1d314c02d733eb1d8743f86c71e9e2aef5b205021d77d9b00dfb19cbefb76d722f2cd31e1dc5e26e3aed0d84f63caf3ed1a283001ffe4df9c");
    }

    @Override
    protected CastService createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(getServiceDescriptor());
        // A binder in this process hands back its own object, so calls skip marshalling; a remote
        // binder is wrapped in CastServiceProxy.
        return local instanceof CastService ? (CastService) local : new CastServiceProxy(binder);
    }

    /** The device that the controller is to connect to. */
    @Override
    protected Bundle getGetServiceRequestExtraArgs() {
        // Starts from the superclass's extras so nothing it sets is lost, then adds the device
        // under the platform's standard key.
        Bundle request = super.getGetServiceRequestExtraArgs();
        request.putParcelable(CastDevice.EXTRA_CAST_DEVICE, device);
        return request;
    }
}
