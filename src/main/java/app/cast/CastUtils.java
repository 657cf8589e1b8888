/*
 * Builds cast media descriptions, hands them to a session's remote media client, and opens
 * ExpandedControlsActivity when that client calls back. buildMediaInfo assembles a MediaInfo from
 * metadata, two image records and a JSON custom-data object. castMedia and startPlayback load a
 * MediaInfo the caller supplies. loadMediaAndLaunch first requests the URL with OkHttp and builds
 * the MediaInfo from the response's request URL. All keys and log texts come from static tables
 * filled by StringDecoder.decode when each class is initialized, and every listener registered
 * here removes itself after its launching callback runs once.
 */
package app.cast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import app.ads.client.CastSession;
import app.common.data.RecordItem;
import app.scan.options.RemoteMediaClient;
import cast.model.Callbacks;
import cast.model.LoadRequestData;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.nst.supremekustomztvbox.miscelleneious.chromecastfeature.ExpandedControlsActivity;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

public class CastUtils {

    /**
     * Five decoded entries: 0 and 1 are the metadata keys for subtitle and title, 2 is the
     * custom-data JSON key, and 3 and 4 are the log tag and message used when that JSON fails.
     */
    private static String[] lookupStrings;

    static {
        // Each slot is decoded on its own, so the decode order has no effect; the array is
        // published only after all five slots are filled.
        String[] strings = {"ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66dbd5ff146fc03c9b2d4f178b94370544", "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a665c58961475f902f05eb3b1a613a6593a", "ScKit-fdc5378f019fa4fd66ac65f9baef4469", "ScKit-77d2a1a454caaa7fb9984747f2b587aa", "ScKit-d0702ec44a550eb7e6f2e975baa23d06964886e1c8da6d3a093205e1095559f1579376d16d21b6248a1b047697267acc"};
        String[] strings1 = new String[5];

        strings1[2] = StringDecoder.decode(strings[2]);
        strings1[4] = StringDecoder.decode(strings[4]);
        strings1[3] = StringDecoder.decode(strings[3]);
        strings1[0] = StringDecoder.decode(strings[0]);
        strings1[1] = StringDecoder.decode(strings[1]);

        lookupStrings = strings1;
    }

    /**
     * Build the MediaInfo for the URL
     */
    public static MediaInfo buildMediaInfo(String title, String subtitle, String customData, int streamType,
                                           String contentId, String studio, String url, String imgUrl,
                                           List<MediaTrack> tracks) {
        // Subtitle and title are written first, then two RecordItem entries, the content url and
        // then the image url, each with both numeric arguments 0.
        Callbacks movieMetadata = new Callbacks(1);

        movieMetadata.writeString(Array.get(lookupStrings, 0).toString(), subtitle);
        movieMetadata.writeString(Array.get(lookupStrings, 1).toString(), title);
        movieMetadata.addItem(new RecordItem(Uri.parse(url), 0, 0));
        movieMetadata.addItem(new RecordItem(Uri.parse(imgUrl), 0, 0));

        JSONObject jsonObj = null;
        // The object is created before put, so a JSONException from put is logged and leaves an
        // empty object, not null, to go into the MediaInfo.
        try {
            jsonObj = new JSONObject();
            jsonObj.put(Array.get(lookupStrings, 2).toString(), customData);

        } catch (JSONException e) {
            Log.e(Array.get(lookupStrings, 3).toString(), Array.get(lookupStrings, 4).toString(), e);
        }
        // contentId, not url, is what the builder is constructed with; url and imgUrl reach the
        // receiver only through the metadata records above.
        return new MediaInfo.a_2(contentId)
                .e(streamType)
                .b(studio)
                .d(movieMetadata)
                .c(jsonObj)
                .a();
    }

    /**
     * Load the media
     */
    public static void loadMediaAndLaunch(final Handler handler, final RemoteMediaClient remoteMediaClient, String url, Callbacks movieMetadata, Context context) {
        // A new client is made per call, and enqueue runs the request asynchronously, so this
        // method returns before any media is loaded.
        final OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            // Entry 0 is the tag for logging the response URL, 1 is the value passed to the
            // builder, 2 and 3 are the failure log tag and message, and 4 is the toast text.
            private static String[] callbackStrings;

            static {
                String[] strings = {"ScKit-6c236abfd7c67338d1b4dbf06a18c52d6cc566ac10ac5321ba45c1f299fe6615", "ScKit-4fb193fbbcc453e1ad70b3da447b8f08681c9c8f07069f077f7225fe31725f92", "ScKit-b5110afcb31c982a921e6c8c3fef359edbef7295113dcb8a520f176b3b2ded02", "ScKit-eb09aa2e0b64b2f44409eeb96a1a4ed5cf37e45e10a6d11b5c9eafd03d3dcdaf", "ScKit-eb09aa2e0b64b2f44409eeb96a1a4ed5419d06829a468f2b79d525fb17394b3a7cf41b734b71cc317c3a369c286f74df"};
                String[] strings1 = new String[5];

                strings1[2] = StringDecoder.decode(strings[2]);
                strings1[1] = StringDecoder.decode(strings[1]);
                strings1[4] = StringDecoder.decode(strings[4]);
                strings1[0] = StringDecoder.decode(strings[0]);
                strings1[3] = StringDecoder.decode(strings[3]);

                callbackStrings = strings1;
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Runs on OkHttp's worker thread; any exception from logging or the toast is
                // swallowed so nothing is thrown back into OkHttp.
                try {
                    e.printStackTrace();
                    Log.e(Array.get(callbackStrings, 2).toString(), Array.get(callbackStrings, 3).toString());
                    Toast.makeText(context, Array.get(callbackStrings, 4).toString(), Toast.LENGTH_SHORT).show();
                } catch (Exception er) {
                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                // response.request() is the last request OkHttp sent, so after redirects the
                // MediaInfo uses the final URL rather than the one passed in; the stream type here
                // is fixed at 1.
                String tempUrl = "" + response.request().url().toString();
                Log.e(Array.get(callbackStrings, 0).toString(), tempUrl);
                final MediaInfo mediaInfo = new MediaInfo.a_2(response.request().url().toString()).e(1).b(Array.get(callbackStrings, 1).toString()).d(movieMetadata).a();

                // Posting moves listener registration and the load onto the handler's thread
                // instead of OkHttp's worker thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is registered before load, so it is in place before the
                        // load request is sent.
                        remoteMediaClient.addStatusListener(new RemoteMediaClient.StatusListener() {
                            private static String[] listenerStrings;

                            static {
                                String[] strings = {"ScKit-599cb61bb79fd6c3a544fb68808b2e477832f3af5a29b70be6c98a5474c8760d", "ScKit-a58dd6cc46515c0315f9509b031720787832f3af5a29b70be6c98a5474c8760d"};
                                String[] strings1 = new String[2];

                                strings1[1] = StringDecoder.decode(strings[1]);
                                strings1[0] = StringDecoder.decode(strings[0]);

                                listenerStrings = strings1;
                            }

                            @Override
                            public void onSessionEnded() {
                                Intent intent = new Intent(context, ExpandedControlsActivity.class);
                                // context is cast to Activity without a check, so callers must
                                // pass an Activity; if its simple class name matches either table
                                // entry, it is finished before the controls screen starts.
                                if (((Activity) context).getClass().getSimpleName().equals(Array.get(listenerStrings, 0).toString()) ||
                                        ((Activity) context).getClass().getSimpleName().equals(Array.get(listenerStrings, 1).toString())) {
                                    ((Activity) context).finish();
                                }
                                context.startActivity(intent);
                                // Removing itself limits this listener to one launch; left
                                // registered, every later session end would start another
                                // ExpandedControlsActivity.
                                remoteMediaClient.removeStatusListener(this);
                            }
                        });
                        // This path always autoplays from position 0.
                        remoteMediaClient.load(new LoadRequestData.MediaLoadRequestBuilder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(Boolean.TRUE)
                .setPosition(0L)
                .build());
                    }
                });
            }
        });
    }

    /**
     * Cast the media
     *
     * @param position start position of the media
     * @param autoPlay auto play or not
     */
    public static void castMedia(final int position, boolean autoPlay, final MediaInfo mediaInfo, CastSession mCastSession, Context context) {
        // With no session or no player, the call does nothing and nothing is reported.
        if (mCastSession == null) {
            return;
        }
        final RemoteMediaClient remoteMediaClient = mCastSession.getMediaPlayer();
        if (remoteMediaClient == null) {
            return;
        }
        remoteMediaClient.addStatusListener(new RemoteMediaClient.StatusListener() {
            // A one-entry table: only one activity class name is compared here, where
            // loadMediaAndLaunch compares two.
            private static String[] listenerStrings = {StringDecoder.decode((new String[]{"ScKit-4967f6b14f24ae9bf94fcd593c6283e9"})[0])};

            @Override
            public void onSessionEnded() {
                Intent intent = new Intent(context, ExpandedControlsActivity.class);
                if (((Activity) context).getClass().getSimpleName().equals(Array.get(listenerStrings, 0).toString())) {
                    ((Activity) context).finish();
                }
                context.startActivity(intent);
                remoteMediaClient.removeStatusListener(this);
            }
        });
        // The caller's autoplay flag and start position are used as given, where
        // loadMediaAndLaunch fixes them at true and 0.
        remoteMediaClient.load(new LoadRequestData.MediaLoadRequestBuilder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(autoPlay)
                .setPosition(position)
                .build());
    }

    /**
     * Load the media on the session's remote client
     */
    public static void startPlayback(MediaInfo mSelectedMedia, CastSession mCastSession, Context context) {
        if (mCastSession == null) {
            return;
        }
        final RemoteMediaClient remoteMediaClient = mCastSession.getMediaPlayer();
        if (remoteMediaClient == null) {
            return;
        }

        // Every callback only logs, except onMediaStatusUpdated, which opens the controls screen
        // and unregisters.
        remoteMediaClient.registerCallback(new RemoteMediaClient.ItemListCallback() {
            private static String[] listenerStrings;

            static {
                // Six log messages, one per callback, in the order the callbacks are declared
                // below.
                String[] strings = {"ScKit-66f7088a4b1335e2d25ea47574b5481ce6e431d505c8221a1652db6e83e0daee", "ScKit-f3622ba00715ee9766c8d476dd83b2ff43dde961e7dc0b6efd4a63b18249c33b", "ScKit-4890b760acdb4566b4182ef590b162e33b276e3382e6ee811692c0bc8a085cea", "ScKit-c11f48e8e2d3dbc5e199a8d581f4913ac25bb95bf3ec78b9a68bb9587f5b1a6e", "ScKit-b98b713644884eab9236c7aca9fc4d793b276e3382e6ee811692c0bc8a085cea", "ScKit-8c3049fba1a42dcd7778254d3fe0850897aa6fa485752b85d798c6e5ae58708d"};
                String[] strings1 = new String[6];

                strings1[1] = StringDecoder.decode(strings[1]);
                strings1[4] = StringDecoder.decode(strings[4]);
                strings1[5] = StringDecoder.decode(strings[5]);
                strings1[2] = StringDecoder.decode(strings[2]);
                strings1[3] = StringDecoder.decode(strings[3]);
                strings1[0] = StringDecoder.decode(strings[0]);

                listenerStrings = strings1;
            }

            @Override
            public void onMetadataUpdated() {
                Log.e("", Array.get(listenerStrings, 0).toString());
            }

            @Override
            public void onQueueStatusUpdated() {
                Log.e("", Array.get(listenerStrings, 1).toString());
            }

            @Override
            public void onPreloadStatusUpdated() {
                Log.e("", Array.get(listenerStrings, 2).toString());
            }

            // The first media status update launches the controls and unregisters, so later
            // updates start nothing; unlike the other paths, no activity is finished here.
            @Override
            public void onMediaStatusUpdated() {
                Log.e("", Array.get(listenerStrings, 3).toString());
                Intent intent = new Intent(context, ExpandedControlsActivity.class);
                context.startActivity(intent);
                remoteMediaClient.unregisterCallback(this);
            }

            @Override
            public void onMediaQueueUpdated() {
                Log.e("", Array.get(listenerStrings, 4).toString());
            }

            @Override
            public void onUnbind() {
                Log.e("", Array.get(listenerStrings, 5).toString());
            }
        });

        // The callback is registered before this load is issued, so it exists before the load
        // request is sent.
        remoteMediaClient.load(mSelectedMedia, true, 0L);
    }
}
