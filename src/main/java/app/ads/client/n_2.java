/*
 * Exposes the app's generated string resource ids for the cast track dialog as constants, so other
 * code can refer to them without importing the R class.
 */
package app.ads.client;

import com.nst.supremekustomztvbox.R;

/** The track dialog's texts. */
public final class n_2 {
    public static final int z = R.string.cast_tracks_none;
    public static final int B = R.string.cast_tracks_audio;
    public static final int v = R.string.cast_tracks_text;
    public static final int A = R.string.cast_tracks_ok;
    public static final int w = R.string.cast_tracks_cancel;
    public static final int x = R.string.cast_track_captions;
    public static final int y = R.string.cast_track_unnamed;

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private n_2() {
    }
}
