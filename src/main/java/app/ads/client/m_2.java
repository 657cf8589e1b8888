package app.ads.client;

/** The track dialog's layouts: the dialog, and one track's row. */
public final class m_2 {
    public static final int c = com.nst.supremekustomztvbox.R.layout.cast_tracks_dialog;
    public static final int d = com.nst.supremekustomztvbox.R.layout.cast_track_row;

    private m_2() {
    }
}
