/*
 * onCreate hands the service to FileDigest's injectForegroundService, and onStartCommand then uses
 * c_4 and d, so both must be set before the first start. A start is judged by its mode extra
 * alone. Mode 1 builds the notification from the extras, goes foreground under id 1, and only then
 * calls d.onStateChanged(true). Any other value, including a missing extra that reads as 0, calls
 * onStateChanged(false) before leaving the foreground and stopping.
 */
package com.google.android.play.core.assetpacks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.oblanex.session.ExtractionCoordinator;
import app.oblanex.session.FileDigest;
import app.strings.StringDecoder;

/**
 * The foreground service that ExtractionStarter starts for the store. Mode 1 (with the notification
 * extras that ExtractionStarter forwards: title, text, channel, timeout, click intent and colour)
 * shows the notification and turns the coordinator on; any other mode turns it off and stops.
 */
public class ExtractionForegroundService extends Service {
    /**
     * Used for the channel and the builder, in place of the service itself.
     */
    public Context c_4;
    /**
     * Told true once the service is in the foreground, and false before it stops.
     */
    public ExtractionCoordinator d;

    @Override
    public void onCreate() {
        super.onCreate();
        FileDigest.getInstance(getApplicationContext()).injectForegroundService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra reads as 0 and so counts as a stop.
        if (intent.getIntExtra(StringDecoder.decode("ScKit-6b2b0acd8a59a2890e1cbed2835a0848"), 0) == 1) {
            // The channel string from the intent serves as both the channel id and its visible
            // name.
            String channel = intent.getStringExtra(StringDecoder.decode("ScKit-ae0f207991ae505ce20d9ece9efc7bc57f84cea2796f891a3f7ba2ac0f5b7023"));
            Notification.Builder builder;
            // From API 26 a notification needs a channel, and setTimeoutAfter also exists only
            // from that level; the timeout defaults to 0 when the extra is missing.
            if (Build.VERSION.SDK_INT >= 26) {
                c_4.getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_LOW));
                builder = new Notification.Builder(c_4, channel).setTimeoutAfter(intent.getLongExtra(
                        StringDecoder.decode("ScKit-99a20b906fdb102d1dc5de12b7ce3ab573cd7276611d87bb8f56c92d1fc57113"), 0L));
            } else {
                // Below API 26 there are no channels, so this builder takes only the context and
                // no timeout is applied.
                builder = new Notification.Builder(c_4);
            }
            // A missing title, text or click intent passes as null, and a missing colour reads as
            // 0.
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(intent.getStringExtra(StringDecoder.decode("ScKit-75804e3a41a798e4fb16e20db9ad2b4367a175f9c8fb848c36d4bd078463e30b")))
                    .setContentText(intent.getStringExtra(StringDecoder.decode("ScKit-f3e2cb7001b2b45e154e2043b8516bc7143d99979e561a078024b87eb82ecfe7")))
                    .setContentIntent((PendingIntent) intent.getParcelableExtra(StringDecoder.decode("ScKit-26b750c77bdde5229d1d394b8072ad0c3f8034f099760a2067fd1d500f661713")))
                    .setColor(intent.getIntExtra(StringDecoder.decode("ScKit-57d7acf611f873107e947d898a947b9624212f2856e8799dd17ef00e03eb2058"), 0));
            // startForeground comes before onStateChanged(true), so the coordinator is on only
            // while the service is in the foreground.
            startForeground(1, builder.build());
            d.onStateChanged(true);
        } else {
            // Order on stop: the coordinator goes off first, then the notification is removed,
            // then the service ends.
            d.onStateChanged(false);
            stopForeground(true);
            stopSelf();
        }
        // Not recreated after its process is killed; each run comes from an explicit start with an
        // intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
