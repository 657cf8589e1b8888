package cast.media.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouter;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.MediaNotificationService;

import app.ads.client.CastOptions;
import app.cast.media.MediaSessionChannel;
import app.common.data.RecordItem;
import app.scan.options.ConnectionParams;
import app.scan.options.RemoteMediaClient;
import app.strings.StringDecoder;
import cast.model.Callbacks;
import cast.receiver.ReceiverDevice;
import cast.ui.CastSessionBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The framework's media session manager keeps a media session for a cast session's media client,
 * and the media notification service (in the manifest) shows the playing item.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sessionManagerKeepsAMediaSessionForTheClient() {
        ReceiverDevice device = new ReceiverDevice("device-1", "Living room");
        device.connect();
        RemoteMediaClient client = new RemoteMediaClient(new MediaSessionChannel(null));
        client.setClient(device);
        client.initialize();
        CastOptions options = new CastOptions("app", null, false, null, false,
                new ConnectionParams.Builder().build(), true, 0.05, false);
        CastMediaSessionManager manager = new CastMediaSessionManager(app, options,
                new CastSessionBridge(MediaRouter.getInstance(app)));

        manager.connect(client, device.device);
        shadowOf(Looper.getMainLooper()).idle();
        // No media status has come (the receiver's answers name their type with a hidden constant),
        // so the session stands with no playback and the device's name as its only metadata.
        assertNotNull(manager.l);
        assertTrue(manager.l.isActive());
        assertEquals(0, manager.l.getController().getPlaybackState().getState());
        assertTrue(client.getItemListCallbacks(client).contains(manager));

        manager.disconnect(0);
        assertEquals(null, manager.l);
        assertTrue(!client.getItemListCallbacks(client).contains(manager));
    }

    @Test
    public void notificationShowsTheItemInTheForeground() {
        Callbacks metadata = new Callbacks(1);
        String titleKey = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a665c58961475f902f05eb3b1a613a6593a");
        metadata.writeString(titleKey, "Sample film");
        metadata.addItem(new RecordItem(Uri.parse("http://127.0.0.1:9/poster.png"), 0, 0));
        MediaInfo media = new MediaInfo.a_2("http://127.0.0.1/film.mp4").e(1).d(metadata).a();
        ReceiverDevice device = new ReceiverDevice("device-1", "Living room");
        Intent start = new Intent(app, MediaNotificationService.class)
                .putExtra(StringDecoder.decode("ScKit-3348de4b1c3c9ca5c8a50626dc8c4e667cf41b734b71cc317c3a369c286f74df"), media)
                .putExtra(StringDecoder.decode("ScKit-951be3ddaabb32fbaf773a76a96fff2dd5b2a65a40515eb4ab9c403335ca1b69"), device.device);

        MediaNotificationService service = Robolectric.buildService(MediaNotificationService.class, start)
                .create().startCommand(0, 1).get();

        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals("Sample film", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Casting to Living room", shown.extras.getString(Notification.EXTRA_TEXT));

        MediaNotificationService.b();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
