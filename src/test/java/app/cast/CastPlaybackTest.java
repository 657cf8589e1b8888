/*
 * Exercises remote playback against an in-process receiver device. Each test gets a connected
 * media client from the setup, then sends loads and commands and reads the raw messages the device
 * received. The setup builds the options, route bridge and device, opens a connection through the
 * session factory, and attaches a RemoteMediaClient on the media channel. Because of this, the
 * device's list already holds initialize's status request when a test begins. Messages are
 * compared by their string fields and their one differing number, so the tests do not depend on
 * key names.
 */
package app.cast;

import static com.nst.supremekustomztvbox.LauncherDriver.assertContains;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.google.android.gms.cast.MediaInfo;
import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.miscelleneious.chromecastfeature.CastOptionsProvider;
import com.nst.supremekustomztvbox.view.activity.CastActivity;

import app.ads.client.CastOptions;
import app.cast.media.MediaSessionChannel;
import app.config.AppHelper;
import app.media.controls.MediaControlsPresenter;
import app.service.connection.ConnectionManager;
import app.scan.options.RemoteMediaClient;
import cast.media.notification.CastMediaSessionManager;
import cast.model.MediaQueueItem3;
import cast.model.CastSessions;
import cast.receiver.ReceiverDevice;
import cast.receiver.DeviceController;
import cast.ui.CastRouteSessionFactory;
import cast.ui.CastSessionBridge;
import cast.ui.ConnectionListener;
import cast.ui.MediaClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Playback on a session's media client, over the device connection that the framework's session
 * provider makes: loading through CastUtils, the playback commands, and the media session that the
 * framework keeps with the app's options.
 */
@RunWith(RobolectricTestRunner.class)
public class CastPlaybackTest {
    /**
     * Rebuilt before each test by connect(). The screen is the context for every client and
     * manager here.
     */
    private CastActivity screen;
    private CastOptions options;
    private CastSessionBridge bridge;
    /**
     * The receiver the connection talks to. Its received list holds namespace and body pairs in
     * arrival order.
     */
    private ReceiverDevice device;
    /**
     * The client every test drives, already initialized, with its status request sent.
     */
    private RemoteMediaClient media;

    @Before
    public void connect() {
        // The shared binding is process-wide; each test's device is registered with its own start.
        ConnectionManager.instance = null;
        // Opening the screen first gives the context that the options and the media router below
        // need.
        screen = LauncherDriver.open("Cast", CastActivity.class);
        options = new CastOptionsProvider().getCastOptions(screen);
        bridge = new CastSessionBridge(MediaRouter.getInstance(screen));
        // The device registered by this test's own start, after the shared binding was reset
        // above.
        device = DeviceController.registered().device;
        // f is the factory's client builder. The listeners are empty, so connection events are
        // ignored and the setup waits by idling instead.
        MediaClient connection = new CastRouteSessionFactory(screen, options, bridge).f.createClient(screen, device.device,
                options, new CastSessions.SessionListener() { }, new ConnectionListener() {
                    @Override
                    public void onConnected(Bundle hint) {
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                    }

                    @Override
                    public void onConnectionFailed(int statusCode) {
                    }
                });
        connection.connect();
        // Lets the connection deliver its queued callbacks before the media client is attached.
        idle();
        // As a session does once its receiver application runs.
        media = new RemoteMediaClient(new MediaSessionChannel(null));
        // The client needs the connection before initialize, which sends its status request
        // through it.
        media.setClient(connection);
        media.initialize();
        idle();
    }

    @Test
    public void castUtilsLoadsTheMediaItsAddressGives() throws Exception {
        MediaInfo item = CastUtils.buildMediaInfo("Sample film", "A sample", "", 1, "unused", "video/mp4",
                "http://127.0.0.1/a.mp4", "http://127.0.0.1/a.jpg", null);
        // The load must name this address rather than the item's own a.mp4 link, which shows that
        // CastUtils sends the address it is given.
        String address = AppHelper.apiBaseUrl + "sample.mp4";
        CastUtils.loadMediaAndLaunch(new Handler(Looper.getMainLooper()), media, address, item.P(), screen);
        // Message 0 is initialize's status request, so more than one message means the load has
        // arrived.
        LauncherDriver.waitFor(() -> device.received.size() > 1);

        // The status request of initialize(), then the load: the address that the request went to,
        // with the item's metadata, on the media channel's namespace.
        String[] load = device.received.get(1);
        assertEquals(MediaSessionChannel.NAMESPACE, load[0]);
        assertContains(load[1], "sample.mp4");
        assertContains(load[1], "Sample film");
    }

    @Test
    public void playbackCommandsWaitForAMediaSession() {
        List<Integer> codes = new ArrayList<>();
        // The load is sent, but no status ever gives a media session id.
        media.load(new MediaInfo("http://127.0.0.1/a.mp4"), true, 0L);
        media.pause().setResultCallback(result -> codes.add(result.getStatus().getStatusCode()));
        media.seekTo(5000L).setResultCallback(result -> codes.add(result.getStatus().getStatusCode()));
        media.stop().setResultCallback(result -> codes.add(result.getStatus().getStatusCode()));
        idle();
        // The status request and the load reach the receiver; the commands need the media session
        // id of a status, and the receiver's answers name their type with a hidden constant, so
        // none is taken: each command fails at once with 2100.
        assertEquals(2, device.received.size());
        // All three commands fail with 2100 in call order, and none of them reached the device.
        assertEquals(List.of(2100, 2100, 2100), codes);
    }

    @Test
    public void mediaSessionFollowsTheMediaClient() {
        // Built from the same options and bridge as the connection.
        CastMediaSessionManager manager = new CastMediaSessionManager(screen, options, bridge);
        manager.connect(media, device.device);
        idle();
        // l is the manager's media session, active once connected. State 0 is PlaybackState's
        // STATE_NONE, since no media status has arrived.
        assertTrue(manager.l.isActive());
        assertEquals(0, manager.l.getController().getPlaybackState().getState());

        // The session's activity (the expanded controls that the app's options name) is set with
        // the first state that plays, and no media status comes.
        assertEquals(null, manager.l.getController().getSessionActivity());

        manager.disconnect(0);
        // disconnect releases the session and sets the field to null.
        assertEquals(null, manager.l);
    }

    @Test
    public void skipNextJumpsTheQueueAndStopIsNotAPause() throws Exception {
        // As a receiver's status sets it: the media session id.
        RemoteMediaClient.getChannel(media).mediaStatus = new MediaQueueItem3(null, 7L, 0, 0.0, 2, 0, 0L, 0L, 1.0,
                false, null, 0, 0, null, 0, null, false, null, null, null, null);
        MediaControlsPresenter presenter = new MediaControlsPresenter(screen);
        // The presenter is handed the prepared client directly instead of one from a session.
        presenter.remoteMediaClient = media;
        View next = new View(screen);
        View previous = new View(screen);
        // Binding installs click handlers on the plain views, so performClick sends each jump
        // through the presenter.
        presenter.bindSkipNext(next, 0);
        presenter.bindSkipPrevious(previous, 0);
        next.performClick();
        previous.performClick();
        // Called on the client directly after the two jumps. With the status request, these make
        // five messages.
        media.pause();
        media.stop();
        idle();
        // Exactly five messages: 0 status, 1 next, 2 previous, 3 pause, 4 stop.
        LauncherDriver.waitFor(() -> device.received.size() == 5);

        // The two jumps are one request that differs in one field, 1 for the next item and -1 for
        // the previous; pause and stop are two requests of their own.
        JSONObject jumpNext = message(1), jumpPrevious = message(2), pause = message(3), stop = message(4);
        // The same string fields mean the same message type for both jumps.
        assertEquals(strings(jumpNext), strings(jumpPrevious));
        String jumpKey = null;
        // The key whose value is -1 in the previous jump is taken as the jump offset.
        for (String key : names(jumpPrevious)) {
            if (jumpPrevious.get(key).equals(-1)) {
                jumpKey = key;
            }
        }
        // The same key must hold 1 in the next jump.
        assertEquals(1, jumpNext.getInt(jumpKey));
        // ":7" shows that the media session id 7 set above is sent with the jump.
        assertTrue(jumpNext.toString().contains(":7"));
        // Pause and stop differ in their string fields, and stop is not a jump either.
        assertNotEquals(strings(pause), strings(stop));
        assertNotEquals(strings(jumpNext), strings(stop));
    }

    /**
     * The namespace is checked before the body is parsed, so every message read here is on the
     * media channel.
     */
    private JSONObject message(int index) throws Exception {
        assertEquals(MediaSessionChannel.NAMESPACE, device.received.get(index)[0]);
        return new JSONObject(device.received.get(index)[1]);
    }

    private static List<String> names(JSONObject json) {
        List<String> names = new ArrayList<>();
        json.keys().forEachRemaining(names::add);
        return names;
    }

    /** The message's text fields (its type), without the numbers that change per request. */
    private static Map<String, Object> strings(JSONObject json) throws Exception {
        // A HashMap comparison ignores key order, and numeric fields such as per-request ids are
        // left out.
        Map<String, Object> strings = new HashMap<>();
        for (String key : names(json)) {
            if (json.get(key) instanceof String) {
                strings.put(key, json.get(key));
            }
        }
        return strings;
    }

    /**
     * Runs what is queued on the main looper, so posted work finishes before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
