/*
 * Five view id constants from R: the audio and text lists, the tab host, the track name and the
 * track radio button. The private constructor blocks instances.
 */
package app.ads.client;

/** The track dialog's view ids. */
public final class l_2 {
    public static final int S = com.nst.supremekustomztvbox.R.id.cast_audio_list;
    public static final int h = com.nst.supremekustomztvbox.R.id.cast_text_list;
    public static final int Q = com.nst.supremekustomztvbox.R.id.cast_tab_host;
    public static final int R = com.nst.supremekustomztvbox.R.id.cast_track_name;
    public static final int L = com.nst.supremekustomztvbox.R.id.cast_track_radio;

    private l_2() {
    }
}
