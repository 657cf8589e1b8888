/*
 * Three string resource ids held as constants from R; the private constructor keeps the class from
 * being instantiated.
 */
package app.ads.client;

import com.nst.supremekustomztvbox.R;

/** The play/pause image button's descriptions. */
public final class StringResources {
    public static final int loadingDescription = R.string.cast_loading;
    /**
     * Despite its name, this holds the pause string's id.
     */
    public static final int defaultDescription = R.string.cast_pause;
    public static final int playDescription = R.string.cast_play;

    private StringResources() {
    }
}
