package app.scan.options;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;

import app.security.util.DeviceFlags;
import app.strings.StringDecoder;
import cast.model.Callbacks;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.Locale;

/**
 * Utility methods for media handling.
 */
public class MediaUtils {

    private static String[] strings = {StringDecoder.decode((new String[]{"ScKit-c2ef53b1259991f3a9cbc045f644c8e2"})[0])};

    /**
     * Returns the URL of the media info's image at the given index, or null.
     */
    public static Uri getImageUrl(MediaInfo mediaInfo, int imageIndex) {
        // Returns null for null mediaInfo, null metadata, a null item list, or an index at or past
        // the end of the list.
        if (mediaInfo == null) {
            return null;
        }
        Callbacks metadata = mediaInfo.P();
        if (metadata != null && metadata.getItems() != null
                && metadata.getItems().size() > imageIndex) {
            return metadata.getItems().get(imageIndex).getUri();
        }
        return null;
    }

    /**
     * Returns a {@link Locale} for the track's language tag, or null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Locale getTrackLocale(MediaTrack track) {
        // A null language tag gives null.
        if (track.L() != null) {
            // Lollipop and later parse the full tag. Older versions split it and keep at most two
            // parts, as language and country.
            if (DeviceFlags.isAtLeastLollipop()) {
                return Locale.forLanguageTag(track.L());
            } else {
                String[] langNodes = track.L().split(strings[0].toString());
                if (langNodes.length == 1) {
                    // missing country
                    return new Locale(langNodes[0]);
                } else {
                    return new Locale(langNodes[0], langNodes[1]);
                }
            }
        }
        return null;
    }
}
