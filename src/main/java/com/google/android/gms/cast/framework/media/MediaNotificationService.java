/*
 * onStartCommand reads the item, player state, device, session token and skip flags from the
 * intent into a fresh a_2. d builds a notification from that data into the service's fields, and f
 * puts it in the foreground. When the item has entries, the shared BitmapLoader then loads the
 * first entry's URI and reports to a NotificationBitmapCallback that holds the same a_2. The
 * static running field lets b() stop whichever instance is alive.
 */
package com.google.android.gms.cast.framework.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.nst.supremekustomztvbox.R;

import app.ads.client.CastOptions;
import app.common.data.RecordItem;
import app.scan.options.NotificationBitmapCallback;
import cast.media.notification.BitmapLoader;

import app.strings.StringDecoder;

/**
 * The media notification of a cast session: started by the framework's media session manager with
 * the playing item, the player state, the device and the media session in its intent, it shows the
 * item (with its artwork once loaded) in the foreground until the manager stops it.
 */
public class MediaNotificationService extends Service {
    /** The notification channel and id that the service posts under. */
    public static final String CHANNEL = "cast_media";
    /**
     * Reusing one id with startForeground replaces the shown notification instead of adding one,
     * so each rebuild updates it in place.
     */
    public static final int NOTIFICATION_ID = 1;
    /**
     * Set in onCreate and cleared in onDestroy, so b() does nothing when no instance is alive.
     */
    private static MediaNotificationService running;

    /**
     * The data that the notification in the field below was built from; d sets both together.
     */
    public a_2 current;
    /**
     * Built by d and shown by f; f shows whatever is here at the time.
     */
    public Notification notification;
    /**
     * Created in onCreate and reset in onDestroy; one loader serves every start, and each start
     * that has artwork sets a new listener on it.
     */
    private BitmapLoader artwork;

    /** The data that one notification shows. */
    public static final class a_2 {
        public MediaInfo media;
        /**
         * Used as the large icon; it is null in the data that onStartCommand builds, so the first
         * notification has no large icon.
         */
        public Bitmap b;
        /**
         * Read from the intent, 0 when the extra is missing.
         */
        public int playerState;
        public CastDevice device;
        public MediaSessionCompat.Token token;
        public boolean hasNext;
        public boolean hasPrevious;
    }

    /** Whether the framework's options ask for a media notification. */
    public static boolean a(CastOptions options) {
        // Both levels must be non-null; a null media options gives false without calling
        // getOptions on it.
        return options.getMediaOptions() != null && options.getMediaOptions().getOptions() != null;
    }

    /** Stops the running notification service. */
    public static void b() {
        // stopForeground(true) removes the notification as well as the foreground state, before
        // stopSelf ends the service.
        if (running != null) {
            running.stopForeground(true);
            running.stopSelf();
        }
    }

    /** Builds the notification of this data. */
    public static void d(MediaNotificationService service, a_2 data) {
        // Stored before building, so current always matches the notification that is built next.
        service.current = data;
        // The title stays null when there is no item or P() returns null, and the notification
        // then shows no title.
        String title = data.media == null || data.media.P() == null ? null
                : data.media.P().readString(StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a665c58961475f902f05eb3b1a613a6593a"));
        // Posted under CHANNEL, which onCreate creates; ongoing keeps the user from swiping it
        // away, and the text is null without a device.
        service.notification = new NotificationCompat.Builder(service, CHANNEL)
                .setSmallIcon(R.drawable.cast_notification_icon)
                .setContentTitle(title)
                .setContentText(data.device == null ? null
                        : service.getString(R.string.cast_casting_to_device, data.device.getFriendlyName()))
                .setLargeIcon(data.b)
                .setOngoing(true)
                .build();
    }

    /** Shows the notification last built, in the foreground. */
    public static void f(MediaNotificationService service) {
        // Must follow d, since it shows the notification field as it stands.
        service.startForeground(NOTIFICATION_ID, service.notification);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first, so b() can reach this instance as soon as it exists.
        running = this;
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                new NotificationChannel(CHANNEL, getString(R.string.cast_notification_channel), NotificationManager.IMPORTANCE_LOW));
        // One loader per service instance, released in onDestroy.
        artwork = new BitmapLoader(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new a_2 for every start, so nothing carries over from an earlier item.
        a_2 data = new a_2();
        data.media = intent.getParcelableExtra(StringDecoder.decode("ScKit-3348de4b1c3c9ca5c8a50626dc8c4e667cf41b734b71cc317c3a369c286f74df"));
        data.playerState = intent.getIntExtra(StringDecoder.decode("ScKit-6bf85e19e2098d9da07c9aa67a86759d71be07058d3cfcbaefae544aee63c801a62af0a7b950687f7b3155a6907f95f0"), 0);
        data.device = intent.getParcelableExtra(StringDecoder.decode("ScKit-951be3ddaabb32fbaf773a76a96fff2dd5b2a65a40515eb4ab9c403335ca1b69"));
        data.token = intent.getParcelableExtra(StringDecoder.decode("ScKit-e097ca37f7cc0c804be337e0d108c4568acf27240b43077f54568137ceff4ba5"));
        data.hasNext = intent.getBooleanExtra(StringDecoder.decode("ScKit-727e5b84ef82e9331a56f97b1d680cad683b9d0ac8ef05e73a8cff25ab43711c"), false);
        data.hasPrevious = intent.getBooleanExtra(StringDecoder.decode("ScKit-0c63a702226cf29df23108b2a49129458eb211c2444c386c2ee09765df13b44e"), false);
        // Build and show first, then start the artwork load, so the notification appears without
        // waiting for the image.
        d(this, data);
        f(this);
        // Artwork is loaded only when the item has entries, and only the first entry's URI is
        // used; the cast assumes the entries are RecordItems.
        if (data.media != null && data.media.P() != null && data.media.P().hasItems()) {
            // The listener is set before load, so the result goes to this start's data.
            artwork.setListener(new NotificationBitmapCallback(this, data));
            artwork.load(((RecordItem) data.media.P().getItems().get(0)).getUri());
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service;
        // only a new start from the manager brings it back.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // The loader is reset before running is cleared, so no load outlives the service.
        artwork.reset();
        running = null;
        super.onDestroy();
    }
}
