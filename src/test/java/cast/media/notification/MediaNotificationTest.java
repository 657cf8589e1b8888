/*
 * Builds a media item with a title, starts MediaNotificationService with the item and a receiver
 * device as intent extras, and reads the foreground notification's title and text. After
 * MediaNotificationService.b() the shadow must report that the service stopped itself. The second
 * test checks how CastMediaSessionManager frames artwork at sixteen by nine.
 */
package cast.media.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.MediaNotificationService;

import app.strings.StringDecoder;
import cast.model.Callbacks;
import cast.receiver.ReceiverDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The media notification service (in the manifest), started as the framework's media session
 * manager starts it, shows the playing item in the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationShowsTheItemInTheForeground() {
        Callbacks metadata = new Callbacks(1);
        // The title key comes from StringDecoder.decode, and the notification's title is expected
        // to be the value stored under that key.
        String titleKey = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a665c58961475f902f05eb3b1a613a6593a");
        metadata.writeString(titleKey, "Sample film");
        MediaInfo media = new MediaInfo.a_2("http://127.0.0.1/film.mp4").e(1).d(metadata).a();
        // The device field of ReceiverDevice is what goes into the intent, and its name "Living
        // room" is expected in the notification text.
        ReceiverDevice device = new ReceiverDevice("device-1", "Living room");
        Intent start = new Intent(app, MediaNotificationService.class)
                .putExtra(StringDecoder.decode("ScKit-3348de4b1c3c9ca5c8a50626dc8c4e667cf41b734b71cc317c3a369c286f74df"), media)
                .putExtra(StringDecoder.decode("ScKit-951be3ddaabb32fbaf773a76a96fff2dd5b2a65a40515eb4ab9c403335ca1b69"), device.device);

        // Builds the service with the start intent, then create and startCommand with flags 0 and
        // start id 1 run the start path as the system would.
        MediaNotificationService service = Robolectric.buildService(MediaNotificationService.class, start)
                .create().startCommand(0, 1).get();

        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals("Sample film", shown.extras.getString(Notification.EXTRA_TITLE));
        // The text is "Casting to " followed by the device's friendly name.
        assertEquals("Casting to Living room", shown.extras.getString(Notification.EXTRA_TEXT));

        MediaNotificationService.b();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void artworkIsFramedSixteenByNine() {
        // A 1280 by 960 (4:3) bitmap keeps its width and gets a height of 1280 * 9 / 16 = 720, and
        // null input gives null.
        android.graphics.Bitmap tall = android.graphics.Bitmap.createBitmap(1280, 960, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Bitmap framed = CastMediaSessionManager.toWidescreenBitmap(tall);
        assertEquals(1280, framed.getWidth());
        assertEquals(720, framed.getHeight());
        assertEquals(null, CastMediaSessionManager.toWidescreenBitmap(null));
    }
}
