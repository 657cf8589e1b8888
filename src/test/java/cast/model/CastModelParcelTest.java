/*
 * Round-trips the cast model classes through Parcel using each class's CREATOR, and MediaInfo
 * through JSON, then compares fields. roundTrip is the shared parcel helper, and movie() builds
 * the media item both media checks start from. The options test nests ScanOptions inside
 * ConnectionParams inside CastOptions, so a single CastOptions trip also carries the nested
 * objects.
 */
package cast.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.CastOptions;
import app.common.data.RecordItem;
import app.scan.options.ConnectionParams;
import app.scan.options.MediaImageInfo;
import app.scan.options.ScanOptions;
import app.scan.options.SessionVersion;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the framework hands between its parts survives the trip: each class's writer and the
 * creator that the class names agree on every field, and a media item read back from its JSON is
 * the item that was written, with its ad break clips.
 */
@RunWith(RobolectricTestRunner.class)
public class CastModelParcelTest {
    /**
     * Writes with flags 0 and rewinds to position 0 so the creator reads from the start; the
     * parcel is recycled in finally even if reading throws. The writer and creator must handle
     * fields in the same order, or values come back shifted.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static MediaInfo movie() {
        Callbacks metadata = new Callbacks(1);
        // The poster image is given width and height 0.
        metadata.addItem(new RecordItem(Uri.parse("http://127.0.0.1/poster.png"), 0, 0));
        MediaInfo media = new MediaInfo.a_2("http://127.0.0.1/movie.mp4").e(1).b("video/mp4")
                .d(metadata).a();
        // The tracks and the duration are set directly on the built item; 5400000 ms is 90
        // minutes.
        media.mediaTracks = Arrays.asList(
                new MediaTrack.a_2(1L, 1).c("English").d(2).b("http://127.0.0.1/en.vtt").a(),
                new MediaTrack.a_2(2L, 2).c("Deutsch").a());
        media.streamDuration = 5400000L;
        return media;
    }

    @Test
    public void mediaItemAndDeviceSurviveParcelAndJson() throws Exception {
        MediaInfo media = movie();
        MediaInfo parcelled = roundTrip(media, MediaInfo.CREATOR);
        // The metadata's images come back as new image objects, which compare by identity.
        assertEquals(media.P().getItems().get(0).getUri(), parcelled.P().getItems().get(0).getUri());
        // Copying the original metadata onto the parcelled item lets equals compare everything
        // else, which would otherwise fail on image identity.
        parcelled.metadata = media.metadata;
        assertEquals(media, parcelled);
        assertEquals(2, parcelled.O().size());
        assertEquals("Deutsch", parcelled.O().get(1).getName());

        // The JSON goes through a string and is parsed again, so only what toJson writes as text
        // comes back.
        MediaInfo fromJson = new MediaInfo(new JSONObject(media.toJson().toString()));
        assertEquals(media.getContentId(), fromJson.getContentId());
        assertEquals(media.R(), fromJson.R());
        assertEquals(media.O(), fromJson.O());
        assertEquals(1, fromJson.P().getItems().size());

        // An ad break clip's time in milliseconds is written in seconds and read back whole.
        media.adBreakClips = Collections.singletonList(new c.g.a.c.d.a_2("clip-1", null, 0L, null, null,
                null, null, null, null, 1500L, null, null));
        // 1500 ms goes out as 1.5 and must come back as exactly 1500, so the fraction survives the
        // conversion back.
        fromJson = new MediaInfo(new JSONObject(media.toJson().toString()));
        assertEquals(1500L, fromJson.I().get(0).S());

        // The device is checked both by a direct parcel trip and inside a Bundle under
        // EXTRA_CAST_DEVICE, which getFromBundle reads back.
        CastDevice device = new CastDevice("device-1", "127.0.0.1", "Living room", "model", "1.0", 8009,
                Collections.singletonList(new RecordItem(Uri.parse("http://127.0.0.1/icon.png"), 48, 48)),
                5, -1, "service", "metrics", 0, null, new byte[] {1, 2}, null);
        CastDevice back = roundTrip(device, CastDevice.CREATOR);
        assertEquals(device, back);
        assertEquals("Living room", back.getFriendlyName());
        Bundle extras = new Bundle();
        extras.putParcelable(CastDevice.EXTRA_CAST_DEVICE, device);
        assertEquals(device, CastDevice.getFromBundle(extras));
    }

    @Test
    public void optionsSurviveTheirCreators() {
        // The integers 1 to 27 are all different, so a field read into the wrong slot shows up as
        // a wrong value in the getters checked below.
        ScanOptions notification = new ScanOptions(Arrays.asList("a", "b"), new int[] {0, 1}, 10000L, "key",
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, null);
        ScanOptions notificationBack = roundTrip(notification, ScanOptions.CREATOR);
        assertEquals(notification.getFormats(), notificationBack.getFormats());
        assertTrue(Arrays.equals(notification.getFormatIds(), notificationBack.getFormatIds()));
        assertEquals(notification.getHintLevel(), notificationBack.getHintLevel());
        assertEquals(notification.getBorderStyle(), notificationBack.getBorderStyle());

        ConnectionParams media = new ConnectionParams("expanded", "controls", null, notification, false, true);
        // The volume increment 0.05 is compared with zero tolerance, since a parcel writes and
        // reads a double unchanged.
        CastOptions options = new CastOptions("APP", Arrays.asList("urn:x-cast:test"), true, new SessionOptions(),
                true, media, true, 0.05, false);
        CastOptions back = roundTrip(options, CastOptions.CREATOR);
        assertEquals("APP", back.getAppId());
        assertEquals(options.O(), back.O());
        assertEquals(0.05, back.getVolumeIncrement(), 0);
        assertNotNull(back.getMediaOptions());
        assertEquals(media.getSessionId(), back.getMediaOptions().getSessionId());

        // The getters return the constructor's arguments in order: "pause" as the url and 7 as the
        // width.
        MediaImageInfo action = roundTrip(new MediaImageInfo("pause", 7, "Pause"), MediaImageInfo.CREATOR);
        assertEquals("pause", action.getUrl());
        assertEquals(7, action.getWidth());
        // The three numbers map to major, minor and patch in that order.
        SessionVersion hints = roundTrip(new SessionVersion(3, 4, 5), SessionVersion.CREATOR);
        assertEquals(3, hints.getMajor());
        assertEquals(4, hints.getMinor());
        assertEquals(5, hints.getPatch());
    }
}
