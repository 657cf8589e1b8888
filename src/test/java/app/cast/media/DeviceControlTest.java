/*
 * Builds one MediaClient per test against the receiver device that the launcher start registered,
 * then checks the client's calls and their callbacks. Setup runs in a fixed order: clear the
 * shared connection singleton, open the Cast screen, derive cast options from it, wrap the media
 * router in a session factory, take the registered device, then create and connect the client.
 * Every request completes on the main looper, so each step is followed by idle() before results
 * are read. The listeners append to the shared events list, which the first test compares as a
 * whole.
 */
package app.cast.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouter;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.miscelleneious.chromecastfeature.CastOptionsProvider;
import com.nst.supremekustomztvbox.view.activity.CastActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads.client.CastOptions;
import app.service.connection.ConnectionManager;
import cast.model.CastSessions;
import cast.receiver.DeviceController;
import cast.receiver.ReceiverDevice;
import cast.ui.CastRouteSessionFactory;
import cast.ui.CastSessionBridge;
import cast.ui.ConnectionListener;
import cast.ui.MediaClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A session's device connection, as the framework's session provider makes it for each session:
 * it binds the platform's device controller through the service broker and controls the receiver
 * device that the start brought up (connect, volume, mute, launch, join, stop, messages).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {
    /**
     * Ordered log of listener callbacks. The exact sequence is asserted, so any extra, missing or
     * reordered callback changes the outcome.
     */
    private final List<String> events = new ArrayList<>();
    private CastActivity screen;
    private CastOptions options;
    private CastRouteSessionFactory provider;
    private ReceiverDevice device;
    private MediaClient client;

    @Before
    public void connect() {
        // The shared binding is process-wide; each test's device is registered with its own start.
        ConnectionManager.instance = null;
        screen = LauncherDriver.open("Cast", CastActivity.class);
        options = new CastOptionsProvider().getCastOptions(screen);
        provider = new CastRouteSessionFactory(screen, options, new CastSessionBridge(MediaRouter.getInstance(screen)));
        // The client and the assertions use this same ReceiverDevice, so its received list and
        // applicationId reflect exactly what the client sent.
        device = DeviceController.registered().device;
        client = provider.f.createClient(screen, device.device, options, new CastSessions.SessionListener() {
            @Override
            public void onStandbyChanged() {
                events.add("volume or mute");
            }
        }, new ConnectionListener() {
            @Override
            public void onConnected(Bundle hint) {
                events.add("connected");
            }

            @Override
            public void onConnectionSuspended(int cause) {
                events.add("suspended " + cause);
            }

            @Override
            public void onConnectionFailed(int statusCode) {
                events.add("failed " + statusCode);
            }
        });
        // connect() only queues work. idle() drains the main looper so that "connected" is
        // recorded before any test body runs.
        client.connect();
        idle();
    }

    @Test
    public void controlsTheReceiverDevice() throws Exception {
        assertTrue(device.isActive());
        assertTrue(client.isActive());

        client.setVolume(0.8);
        client.setMuted(true);
        idle();
        // A delta of 0 means getVolume must return exactly 0.8, the value passed to setVolume.
        assertEquals(0.8, client.getVolume(), 0);
        assertTrue(client.isMuted());

        List<String> results = new ArrayList<>();
        // Launch and join each record their status code and session id. Both must report "0
        // session-1", so the join attaches to the session the launch just created.
        client.launchApplication(options.getAppId(), options.getLaunchOptions())
                .setResultCallback(result -> results.add(result.getStatus().getStatusCode() + " " + result.getSessionId()));
        idle();
        assertEquals(options.getAppId(), device.applicationId());
        client.joinApplication(options.getAppId(), null)
                .setResultCallback(result -> results.add(result.getStatus().getStatusCode() + " " + result.getSessionId()));
        idle();

        List<String> messages = new ArrayList<>();
        // The callback is registered before the device sends its reply, so the reply on this
        // namespace lands in messages.
        client.setMessageReceivedCallbacks("urn:x-cast:sample", (castDevice, namespace, message) -> messages.add(message));
        client.sendMessage("urn:x-cast:sample", "{\"hello\":1}").setResultCallback(status -> results.add("sent " + status.getStatusCode()));
        device.send("urn:x-cast:sample", "{\"reply\":2}");
        idle();
        client.stopApplication("session-1");
        idle();

        // After the single connected event, the standby listener fires three times over the whole
        // sequence. Nothing reports a suspension or a failure.
        assertEquals(List.of("connected", "volume or mute", "volume or mute", "volume or mute"), events);
        assertEquals(List.of("0 session-1", "0 session-1", "sent 0"), results);
        // Each received entry pairs a namespace with a message, so index 1 is the payload the
        // client sent.
        assertEquals("{\"hello\":1}", device.received.get(0)[1]);
        assertEquals(List.of("{\"reply\":2}"), messages);
        // stopApplication clears the running application on the device, so applicationId reads
        // null afterwards.
        assertEquals(null, device.applicationId());
    }

    @Test
    public void joiningAnApplicationThatIsNotRunningFailsWith2005() {
        List<Integer> codes = new ArrayList<>();
        // Nothing launched "another-app", so the join has no running session to attach to and
        // reports 2005.
        client.joinApplication("another-app", null).setResultCallback(result -> codes.add(result.getStatus().getStatusCode()));
        idle();
        assertEquals(List.of(2005), codes);
    }

    @Test
    public void requestsBeforeTheControllerIsBoundFailWith2000() {
        // This client is never connected and has a null connection listener, so its controller is
        // never bound.
        MediaClient unbound = provider.f.createClient(screen, device.device, options, new CastSessions.SessionListener() { }, null);
        List<Integer> codes = new ArrayList<>();
        unbound.sendMessage("urn:x-cast:sample", "{}").setResultCallback(status -> codes.add(status.getStatusCode()));
        unbound.launchApplication(options.getAppId(), options.getLaunchOptions())
                .setResultCallback(result -> codes.add(result.getStatus().getStatusCode()));
        idle();
        // Both requests answer 2000 in call order, and neither reaches the device, so received
        // stays empty.
        assertEquals(List.of(2000, 2000), codes);
        assertEquals(0, device.received.size());
    }

    @Test(expected = NullPointerException.class)
    public void aSessionNeedsTheCastModule() {
        // The session's own service comes from the cast module (a hidden name), which gives none.
        provider.createSession("session");
    }

    /**
     * Runs every task queued on the main looper, where the client's requests and the device's
     * replies are delivered. Assertions made without it would see no results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
