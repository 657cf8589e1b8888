/*
 * Mirrors a remote media client's playback into a MediaSessionCompat and keeps the media
 * notification and reconnection services in step with it. connect binds a client and device once,
 * registers this as the client's listener, creates the session only when the options enable
 * isAutoJoin, and then runs r(false). Every client callback reruns r(). It derives a playback
 * state, pushes state and text metadata through h(), and starts two BitmapLoaders whose art
 * reaches i(). It then starts or stops the services. disconnect undoes all of this, and the flag n
 * keeps a bind and its teardown paired.
 */
package cast.media.notification;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.ReconnectionService;
import com.google.android.gms.cast.framework.media.MediaNotificationService;

import app.ads.client.CastOptions;
import app.cast.media.TaggedLogger;
import app.common.data.RecordItem;
import app.security.util.DeviceFlags;
import app.scan.options.RemoteMediaClient;
import cast.model.Callbacks;
import cast.model.MediaQueueItem2;
import cast.model.MediaQueueItem3;
import cast.ui.CastSessionBridge;
import com.nst.supremekustomztvbox.R;

import app.strings.StringDecoder;

/**
 * Controls a {@link MediaSessionCompat} for a single remote media client and a
 * single remote {@link CastDevice}.
 */
public final class CastMediaSessionManager
        implements RemoteMediaClient.ItemListCallback {

  /**
   * Logger for the notification start and stop messages in r() and o().
   */
  public static final TaggedLogger a = new TaggedLogger(
          StringDecoder.decode("ScKit-b48eba72446b613cc570853de84c0b634c37f5ccbeeef79d39b7bd51c3861b52"));

  /**
   * Context for system services, intents, resources and the session, held for the manager's whole
   * lifetime.
   */
  public final Context b;
  /**
   * Options read on every bind and update. m() and o() call its I() without a null check, relying
   * on connect having checked it.
   */
  public final CastOptions c_4;
  /**
   * Loader for type 0 art, with its ScaledBitmapListener set once in the constructor. disconnect
   * resets it.
   */
  public final BitmapLoader f;
  /**
   * Receives the live session on connect and null on disconnect.
   */
  public final CastSessionBridge d;
  /**
   * Activity component opened from the session, named by the options' getSessionId() within this
   * app's package.
   */
  public final ComponentName e;
  /**
   * Runnable posted to h to retry starting the reconnection service after a refused start.
   */
  public final Runnable i;
  /**
   * Loader for type 3 art, with its PrimaryBitmapListener set once in the constructor. disconnect
   * resets it.
   */
  public final BitmapLoader g;
  /**
   * Main-looper handler, so the delayed retry runs on the main thread whichever thread scheduled
   * it.
   */
  public final Handler h;

  /**
   * Bound client: null before connect and after disconnect. r() returns at once while it is null.
   */
  public RemoteMediaClient j;
  /**
   * The session. It is non-null only between a connect with isAutoJoin enabled and the next
   * disconnect.
   */
  public MediaSessionCompat l;
  /**
   * Button callback attached to l. disconnect clears it.
   */
  public MediaSessionCompat.Callback m;
  /**
   * True while bound: set at the end of connect and cleared first thing in disconnect.
   */
  public boolean n;
  /**
   * Bound device. Its friendly name labels the session, and it travels with the notification
   * intent.
   */
  public CastDevice k;

  public CastMediaSessionManager(
          Context context, CastOptions castOptions, CastSessionBridge castSessionBridge) {
    this.b = context;
    this.c_4 = castOptions;
    this.d = castSessionBridge;

    // Example: a null I() or an empty session id both leave e null, so h() later sets the session
    // activity to null.
    if (castOptions.I() == null
            || TextUtils.isEmpty(castOptions.I().getSessionId())) {
      e = null;
    } else {
      e = new ComponentName(context, castOptions.I().getSessionId());
    }

    f = new BitmapLoader(context);
    f.setListener(new ScaledBitmapListener(this));
    g = new BitmapLoader(context);
    g.setListener(new PrimaryBitmapListener(this));

    h = new Handler(Looper.getMainLooper());

    // Created once, so the same instance that was posted is the one that removeCallbacks(i) finds
    // and cancels.
    i = new DelayedRunner(this);
  }

  public static RemoteMediaClient getCastSession(CastMediaSessionManager manager) {
    return manager.j;
  }

  public static void pushArtwork(CastMediaSessionManager manager, Bitmap bitmap, int type) {
    manager.i(bitmap, type);
  }

  /** Centers the bitmap vertically in a 16:9 frame of the same width. */
  public static Bitmap toWidescreenBitmap(Bitmap bitmap) {
    if (bitmap == null) {
      return null;
    }
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    float frameWidth = width;
    // Frame height is 9/16 of the width, rounded to nearest. For example, width 1280 gives (9 ×
    // 1280 / 16) + 0.5 = 720.5, which becomes 720.
    int frameHeight = (int) (9.0F * frameWidth / 16.0F + 0.5F);
    // This is integer division before the float conversion, so an odd difference drops its half
    // pixel. A taller source gives a negative top and is cropped at both edges; for example,
    // height 960 gives top -120.
    float top = (frameHeight - height) / 2;
    // The target keeps the source's own size, so nothing is scaled. For example, 1280x600 gives
    // frame height 720, top 60 and rect (0, 60, 1280, 660), leaving 60 rows above and below.
    RectF target = new RectF(0.0F, top, frameWidth, height + top);
    Bitmap.Config config = bitmap.getConfig();
    // getConfig() can return null, and createBitmap needs a config, so ARGB_8888 is used then.
    Bitmap framed = Bitmap.createBitmap(width, frameHeight,
            config == null ? Bitmap.Config.ARGB_8888 : config);
    // A null source rect draws the whole bitmap. Pixels outside the target keep the new bitmap's
    // initial contents.
    new Canvas(framed).drawBitmap(bitmap, null, target, null);
    return framed;
  }

  public final void connect(RemoteMediaClient mediaClient, CastDevice castDevice) {
    // Binds only once; t() clears n before another bind can proceed.
    if (n)  {
      return;
    }
    // These early returns leave n false, so a later call can still bind.
    if (c_4 == null
            || c_4.I() == null) {
      return;
    }
    if (mediaClient == null) {
      return;
    }
    if (castDevice == null) {
      return;
    }

    // j is set before registerCallback, because the r(false) at the end of connect reads it.
    this.j = mediaClient;
    // Registers this as the client's listener; t() removes it with O(this).
    j.registerCallback(this);

    this.k = castDevice;

    // Focus is requested only when this check is false; t() abandons it under the same condition.
    if (!DeviceFlags.isAtLeastO()) {
      AudioManager am =
              (AudioManager) b.getSystemService(StringDecoder.decode("ScKit-9c9323fccbfa32fdf4fdd738edf8dfa3"));
      am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
              AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
    }

    // Media-button broadcasts target the component named by the options' getAppId() in this
    // package.
    ComponentName eventReceiver = new ComponentName(b,
            c_4.I().getAppId());
    Intent mediaButtonIntent = new Intent(StringDecoder.decode("ScKit-487b2944bd55906f381f9ef708f3ae3c963ae00e7648531d88c76637b012e790578d55ded7a93da9cb8b70712778c0a7"));
    mediaButtonIntent.setComponent(eventReceiver);
    PendingIntent mediaButtonPendingIntent = PendingIntent.getBroadcast(
            b, 0, mediaButtonIntent, 0);

    // Without this option l stays null, and h() and i() return at once.
    if (c_4.I().isAutoJoin()) {
      l = new MediaSessionCompat(
              b, StringDecoder.decode("ScKit-356b7deec28edb794f07a50724ee133e7cf41b734b71cc317c3a369c286f74df"), eventReceiver,
              mediaButtonPendingIntent);
      // Starts the new session in STATE_NONE with empty metadata before the device name is added.
      h(PlaybackStateCompat.STATE_NONE, null);
      // A missing or empty friendly name leaves the session with the empty metadata set just
      // above.
      if (k != null && !TextUtils.isEmpty(k.getFriendlyName())) {
        l.setMetadata(new MediaMetadataCompat.Builder().putString(
                StringDecoder.decode("ScKit-2c81eb180b6665c0e373bf0945627f3dfc0c87f338a6b9930a39e117cbe075f7d00089efe7b4e3890ba4e7380129a68c"),
                b.getResources().getString(R.string.cast_casting_to_device,
                        k.getFriendlyName())).build());
      }

      m = new MediaButtonCallback(this);
      l.setCallback(m);

      // Activated before it is handed to d, so d only ever receives an active session.
      l.setActive(true);

      d.setMediaSession(l);
    }

    // Set even when no session was created, so t() still unregisters and stops services.
    n = true;
    // Pushes the client's current state at once instead of waiting for its first callback.
    r(false);
  }

  public final void disconnect(int reason) {
    if (!n) {
      return;
    }
    // Cleared first, so a second t() or a nested call returns early.
    n = false;

    if (j != null) {
      j.unregisterCallback(this);
    }

    if (!DeviceFlags.isAtLeastO()) {
      AudioManager am =
              (AudioManager) b.getSystemService(StringDecoder.decode("ScKit-9c9323fccbfa32fdf4fdd738edf8dfa3"));
      am.abandonAudioFocus(null);
    }

    // Detached from d before the session is released below.
    d.setMediaSession(null);

    if (f != null) {
      f.reset();
    }
    if (g != null) {
      g.reset();
    }
    if (l != null) {
      l.setSessionActivity(null);
      l.setCallback(null);
      l.setMetadata(new MediaMetadataCompat.Builder().build());
      // Must run before l is nulled, because h() returns at once when l is null.
      h(PlaybackStateCompat.STATE_NONE, null);
      l.setActive(false);
      l.release();
      l = null;
    }

    // Cleared only after the session is released. r() then returns early until the next connect.
    j = null;
    k = null;
    m = null;

    // The notification is always stopped; the reconnection service is stopped only for reason 0.
    o();

    // Example: disconnect(0) stops both services. Any other reason leaves the reconnection service
    // running, along with any retry already posted to h.
    if (reason == 0) {
      p();
    }
  }

  public final void h(int status,
                      MediaInfo mediaInfo) {
    if (l == null) {
      return;
    }
    // STATE_NONE resets the position to 0 and empties the metadata, then returns before mediaInfo
    // is read, so mediaInfo may be null in this case.
    if (status == PlaybackStateCompat.STATE_NONE) {
      l.setPlaybackState(new PlaybackStateCompat.Builder()
              .setState(PlaybackStateCompat.STATE_NONE, 0, 1)
              .build());
      l.setMetadata(new MediaMetadataCompat.Builder().build());
      return;
    }
    // When j.r() is true, seek is not offered, and both position and duration are reported as 0.
    long actions = !j.isLiveStream()
            ? (PlaybackStateCompat.ACTION_PLAY_PAUSE
            | PlaybackStateCompat.ACTION_SEEK_TO)
            : (PlaybackStateCompat.ACTION_PLAY_PAUSE);
    // The position comes from the media status's start time, and the playback speed is always 1.
    MediaQueueItem3 item = j.getMediaStatus();
    long position = j.isLiveStream()
            ? 0 : item.getStartTime();
    l.setPlaybackState(new PlaybackStateCompat.Builder()
            .setState(status, position, 1)
            .setActions(actions)
            .build());

    // Refreshed on every update; e is null when no target activity was configured.
    l.setSessionActivity(
            e == null ? null
                    : PendingIntent.getActivity(
                    b, 0, new Intent().setComponent(e),
                    PendingIntent.FLAG_UPDATE_CURRENT));

    if (l == null) {
      return;
    }
    // Callers pass STATE_NONE whenever mediaInfo or its P() is null, so both are non-null here.
    Callbacks details = mediaInfo.P();
    long duration = !j.isLiveStream()
            ? mediaInfo.R() : 0;
    // The first two metadata strings both read titleKey from details; the third reads a different
    // key.
    String titleKey = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a665c58961475f902f05eb3b1a613a6593a");
    // Built on the current metadata, so art bitmaps set by i() are kept until replaced.
    MediaMetadataCompat.Builder builder =
            n()
                    .putString(StringDecoder.decode("ScKit-2c81eb180b6665c0e373bf0945627f3d3483ffe260b90e32a5f77da7dd2a31de"), details.readString(titleKey))
                    .putString(StringDecoder.decode("ScKit-2c81eb180b6665c0e373bf0945627f3d9762643b7b0592dd55fdd47b5f0068197d2be255b8cd0eb281024166e10b1537"), details.readString(titleKey))
                    .putString(StringDecoder.decode("ScKit-2c81eb180b6665c0e373bf0945627f3d8d5d7f7f356ebc6d09d093aeb97e6ae4e8ce224f80b593e6b4ee90aaec8d5237"), details.readString(StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66dbd5ff146fc03c9b2d4f178b94370544")))
                    .putLong(StringDecoder.decode("ScKit-2c81eb180b6665c0e373bf0945627f3d50d757fc8ff22ecc3a94d7699b6a3479"), duration);

    l.setMetadata(builder.build());

    // Art loads finish later through the loaders' listeners, while a missing URL clears its slot
    // right away.
    final Uri artUrl = m(details, 0);
    if (artUrl != null) {
      // f loads type 0 art and g type 3 art; a missing URL clears that slot directly.
      f.load(artUrl);
    } else {
      i(null, 0);
    }
    // Type 3 is handled apart from type 0, so one slot can be loading while the other is cleared.
    final Uri iconUrl = m(details, 3);
    if (iconUrl != null) {
      g.load(iconUrl);
    } else {
      i(null, 3);
    }
  }

  /**
   * Example: with no controller and two images, type is ignored and the first image's URI is
   * returned for both 0 and 3.
   */
  public final Uri m(Callbacks details, int type) {
    RecordItem image;
    // Prefers the configured image selector; falls back to the first image.
    if (c_4.I().getController() != null) {
      image = c_4.I().getController().getItemAt(details, type);
    } else if (details.hasItems()) {
      image = (RecordItem) details.getItems().get(0);
    } else {
      image = null;
    }
    if (image == null) {
      return null;
    }
    return image.getUri();
  }

  /**
   * Merges into the current metadata through n(), so other fields survive. Does nothing while no
   * session exists.
   */
  public final void i(final Bitmap artwork,
                      int type) {
    if (l == null) {
      return;
    }
    if (type == 0) {
      String key = StringDecoder.decode("ScKit-2c81eb180b6665c0e373bf0945627f3d432fa2b8dd3a195fbe877a5f2890212ac506b21dd2e92439118c0a4e299524ce");
      Bitmap placeHolderArt = artwork;
      // A 1x1 transparent bitmap replaces stale art, because a null value is not put for type 0.
      if (artwork == null) {
        placeHolderArt = Bitmap.createBitmap(1, 1,
                Bitmap.Config.ARGB_8888);
        placeHolderArt.eraseColor(Color.TRANSPARENT);
      }
      l.setMetadata(n()
              .putBitmap(key, placeHolderArt).build());
    } else if (type == 3) {
      // For type 3, null is put as is; other types are ignored.
      String key = StringDecoder.decode("ScKit-2c81eb180b6665c0e373bf0945627f3dfc0c87f338a6b9930a39e117cbe075f77cf41b734b71cc317c3a369c286f74df");
      l.setMetadata(n()
              .putBitmap(key, artwork).build());
    }
  }

  public final MediaMetadataCompat.Builder n() {
    // Copying the live metadata lets each update merge fields instead of replacing them all.
    MediaMetadataCompat currentMetadata = l == null
            ? null
            : l.getController().getMetadata();
    // Example: with no session, or a session that has no metadata yet, this returns a fresh empty
    // builder.
    return currentMetadata == null
            ? new MediaMetadataCompat.Builder()
            : new MediaMetadataCompat.Builder(currentMetadata);
  }

  /**
   * Stops the media notification, but only when the options carry notification options.
   */
  public final void o() {
    if (c_4.I().getOptions() == null) {
      return;
    }

    a.debug(StringDecoder.decode("ScKit-96c25f808b87fa59a15b3ff48464e93639f0eb302b19140f660ebb0ca93a306d"));

    // From Android O the notification service is stopped through its static call instead of
    // stopService.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      MediaNotificationService.b();
      return;
    }

    // Before O, stopService needs an intent for the service class in this package. The action uses
    // the same decoded string that r() uses to start it.
    Intent service =
            new Intent(
                    b,
                    MediaNotificationService.class);
    service.setPackage(b.getPackageName());
    service.setAction(
            StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745727195e71a2ba09a5b719608b8672f9fe09cdeb071d9201d7bd9afc87a3edf127cf41b734b71cc317c3a369c286f74df"));
    b.stopService(service);
  }

  /**
   * Starts the reconnection service once and, by passing false, does not retry if the start is
   * refused.
   */
  public final void startReconnectionService() {
    s(false);
  }

  /**
   * Does nothing when the options disable the reconnection service.
   */
  public final void s(boolean retryLater) {
    if (!c_4.enableReconnectionService) {
      return;
    }
    // Drops any pending retry, so at most one is queued.
    h.removeCallbacks(i);
    Intent service =
            new Intent(
                    b,
                    ReconnectionService.class);
    service.setPackage(b.getPackageName());
    // startService throws IllegalStateException while the app may not start background services.
    try {
      b.startService(service);
    } catch (IllegalStateException e) {
      if (retryLater) {
        // Retries once after 1000 ms on the main looper; q() never retries.
        h.postDelayed(i, 1000);
      }
    }
  }

  /**
   * Stops the reconnection service, but only when the options enable it.
   */
  public final void p() {
    if (!c_4.enableReconnectionService) {
      return;
    }
    // Cancels a pending retry so the service is not restarted after this stop.
    h.removeCallbacks(i);
    Intent service =
            new Intent(b, ReconnectionService.class);
    service.setPackage(b.getPackageName());
    b.stopService(service);
  }

  /**
   * Recomputes the playback state from the client, pushes it through h(), and then starts or stops
   * the notification and reconnection services. forceShow only travels as an intent extra.
   */
  public final void r(boolean forceShow) {
    if (j == null) {
      return;
    }
    // This may be replaced below by the loading item's media.
    MediaInfo mediaInfo = j.getMediaInfo();
    boolean buffering = j.isBuffering();

    // Buffering overrides every other player state.
    int status = PlaybackStateCompat.STATE_BUFFERING;

    // Example: not buffering, not playing and paused gives STATE_PAUSED. Not buffering with none
    // of the three checks true gives STATE_NONE.
    if (!buffering) {
      if (j.isPlaying()) {
        status = PlaybackStateCompat.STATE_PLAYING;
      } else if (j.isPaused()) {
        status = PlaybackStateCompat.STATE_PAUSED;
      } else if (j.isLoadingNextItem()) {
        // Here the current item's media is shown; STATE_NONE is used when it has none.
        MediaQueueItem2 current = j.getLoadingItem();
        if (current != null && current.mediaInfo != null) {
          mediaInfo = current.mediaInfo;
        } else {
          status = PlaybackStateCompat.STATE_NONE;
        }
      } else {
        status = PlaybackStateCompat.STATE_NONE;
      }
    }

    // Applied after the player-state choice, so even a buffering client shows STATE_NONE when it
    // has no usable media info.
    if (mediaInfo == null || mediaInfo.P() == null) {
      status = PlaybackStateCompat.STATE_NONE;
    }

    h(status, mediaInfo);

    // If j.p() is false, the notification and reconnection services are both stopped and nothing
    // is started.
    if (!j.hasMediaSession()) {
      o();
      p();
      return;
    }
    // STATE_NONE starts nothing but stops nothing either, so services already running stay up.
    if (status != PlaybackStateCompat.STATE_NONE) {
      // The notification is posted only with a bound device and when the service accepts these
      // options.
      if (k != null && MediaNotificationService.a(c_4)) {
        Intent service =
                new Intent(
                        b,
                        MediaNotificationService.class);
        service.putExtra(StringDecoder.decode("ScKit-60c1c6dbe9fb5ac83d1d0f0ba2b16200568a53721af4ac025842989a923eef7617b7448b1322709b100774ad53fa1503"),
                forceShow);
        service.setPackage(b.getPackageName());
        service.setAction(
                StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745727195e71a2ba09a5b719608b8672f9fe09cdeb071d9201d7bd9afc87a3edf127cf41b734b71cc317c3a369c286f74df"));
        // Read afresh from the client, so the notification gets the client's media even when the
        // session shows the loading item's.
        MediaInfo currentInfo = j.getMediaInfo();
        service.putExtra(
                StringDecoder.decode("ScKit-3348de4b1c3c9ca5c8a50626dc8c4e667cf41b734b71cc317c3a369c286f74df"), currentInfo);
        int playerState = j.getPlayerState();
        service.putExtra(StringDecoder.decode("ScKit-6bf85e19e2098d9da07c9aa67a86759d71be07058d3cfcbaefae544aee63c801a62af0a7b950687f7b3155a6907f95f0"),
                playerState);
        service.putExtra(
                StringDecoder.decode("ScKit-951be3ddaabb32fbaf773a76a96fff2dd5b2a65a40515eb4ab9c403335ca1b69"), k);
        // The token extra is left out when no session exists.
        if (l != null) {
          MediaSessionCompat.Token token =
                  (l == null) ? null : l.getSessionToken();
          service.putExtra(StringDecoder.decode("ScKit-e097ca37f7cc0c804be337e0d108c4568acf27240b43077f54568137ceff4ba5"),
                  token);
        }
        MediaQueueItem3 queue = j.getMediaStatus();
        int repeatMode = queue.getRepeatMode();
        boolean hasPrevious;
        boolean hasNext;
        // Repeat modes 1 to 3 enable both directions.
        if (repeatMode != 1
                && repeatMode != 2
                && repeatMode != 3) {
          // Example with repeat mode 0 and three items: index 0 gives previous false and next
          // true, and index 2 gives previous true and next false. A single item gives both false.
          Integer queueIndex = queue.findIndexById(queue.getCurrentItemId());
          // Without an index neither direction is offered.
          if (queueIndex != null) {
            hasPrevious = queueIndex > 0;
            hasNext = queueIndex < queue.getItemCount() - 1;
          } else {
            hasNext = false;
            hasPrevious = false;
          }
        } else {
          hasNext = true;
          hasPrevious = true;
        }
        service.putExtra(StringDecoder.decode("ScKit-727e5b84ef82e9331a56f97b1d680cad683b9d0ac8ef05e73a8cff25ab43711c"),
                hasNext);
        service.putExtra(StringDecoder.decode("ScKit-0c63a702226cf29df23108b2a49129458eb211c2444c386c2ee09765df13b44e"),
                hasPrevious);
        a.debug(StringDecoder.decode("ScKit-dc4a3e777d1d939c75f0b671a0a9c43539f0eb302b19140f660ebb0ca93a306d"));
        // From Android O a background app must use startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          b.startForegroundService(service);
        } else {
          b.startService(service);
        }
      }
      // The reconnection service is kept running unless j.s() is true.
      if (!j.isLoadingNextItem()) {
        // s(true) retries once after a refused start, and first cancels any retry still pending.
        s(true);
      }
    }
  }

  /**
   * Every client callback funnels into r(false), so each update rebuilds the whole state.
   */
  @Override
  public final void onMetadataUpdated() {
    r(false);
  }

  @Override
  public final void onQueueStatusUpdated() {
    r(false);
  }

  @Override
  public final void onPreloadStatusUpdated() {
    r(false);
  }

  @Override
  public final void onMediaStatusUpdated() {
    this.r(false);
  }

  @Override
  public final void onMediaQueueUpdated() {
    this.r(false);
  }

  @Override
  public final void onUnbind() {
  }
}
