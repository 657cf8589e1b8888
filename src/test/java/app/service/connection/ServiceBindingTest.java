/*
 * Drives an ApiClient subclass through a full connect against the broker from
 * PlatformHost.broker(), then checks how ConnectionManager shares and later releases the binding.
 * Control runs from connect, through the bind callback that asks for the remote service, to the
 * broker's answer. The main looper is idled so that each queued callback actually runs. Recorder
 * captures what a second ServiceConnection receives, and the shadow application's lists of bound
 * and unbound connections count the real bindings.
 */
package app.service.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.common.ApiStatus;
import app.host.PlatformHost;
import app.host.ServiceBroker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * A client connects to a platform service through the shared binding: the binder of the broker
 * that the start registers (app.host.ServiceBroker) comes back through ConnectionManager, the
 * get-service request goes out as transaction 46 and the broker's callback hands over the service, which leaves the client connected. A second user of
 * the same config shares the one binding, and the binding is let go after the grace period.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceBindingTest {

    /**
     * Minimal client whose descriptor matches the one attached to the service Binder below, and
     * whose start package is PlatformHost.SERVICES_PACKAGE, so its bind is answered by the broker.
     */
    static final class StandInClient extends ApiClient<IInterface> {
        final List<Bundle> connected = new ArrayList<>();

        StandInClient(Context context, List<Bundle> connected) {
            // The 1 passed here is the same number the test registers the service under with
            // broker.addService, and the failure listener ignores every status.
            super(context, Looper.getMainLooper(), 1, new ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle hint) {
                    // Each onConnected call adds one entry, so the size of the list counts
                    // connections.
                    connected.add(new Bundle());
                }

                @Override
                public void onConnectionSuspended(int cause) {
                }
            }, status -> { }, "stand-in");
        }

        @Override
        public String getServiceDescriptor() {
            return "stand-in.Service";
        }

        @Override
        public String getStartServiceAction() {
            return "stand-in.BIND";
        }

        @Override
        public String getStartServicePackage() {
            return PlatformHost.SERVICES_PACKAGE;
        }

        @Override
        public IInterface createServiceInterface(IBinder binder) {
            // Wraps the binder in a lambda whose asBinder returns it, which lets the test compare
            // the client's service with the registered Binder by identity.
            return () -> binder;
        }
    }

    /**
     * Keeps the last binder delivered to it and clears it on disconnect, so a null field means
     * nothing is connected.
     */
    static final class Recorder implements ServiceConnection {
        IBinder binder;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
        }
    }

    @Test
    public void clientConnectsThroughSharedBinding() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowApplication app = Shadows.shadowOf((android.app.Application) context);
        ServiceBroker broker = PlatformHost.broker();
        Binder service = new Binder();
        // Tags the Binder with the client's descriptor before the broker hands it out.
        service.attachInterface(null, "stand-in.Service");
        broker.addService(1, service);

        List<Bundle> connected = new ArrayList<>();
        StandInClient client = new StandInClient(context, connected);
        List<ApiStatus> bound = new ArrayList<>();
        // The bind callback asks for the remote service; that is the single request the broker
        // counts below.
        client.connect(status -> {
            bound.add(status);
            client.getRemoteService(null, null);
        });
        // Idling runs the queued bind, the connect result and the broker's answer; without it none
        // of the assertions below would see a connection.
        ShadowLooper.idleMainLooper();

        assertEquals(0, bound.get(0).getStatusCode());
        assertEquals(1, broker.requests());
        assertEquals(1, connected.size());
        assertTrue(client.isConnected());
        assertSame(service, client.getService().asBinder());

        // A second user of the same config gets the broker at once, without another bind.
        Recorder second = new Recorder();
        ConnectionManager manager = ConnectionManager.getInstance(context);
        manager.bindConnection(client.connectionConfig, second, "second");
        // The binding is already up, so bindConnection hands the broker's binder to the second
        // connection at once, and the shadow still lists one bound connection.
        assertSame(broker, second.binder);
        assertEquals(1, app.getBoundServiceConnections().size());

        // Once both have let go, the binding is dropped after the grace period.
        manager.unbindConnection(client.connectionConfig, second, "second");
        client.disconnect();
        // Right after both users let go, nothing is unbound yet; advancing the looper 6 seconds
        // passes the grace delay and exactly one unbind follows.
        assertEquals(0, app.getUnboundServiceConnections().size());
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, app.getUnboundServiceConnections().size());
    }
}
