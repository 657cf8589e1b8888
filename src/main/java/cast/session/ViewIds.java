/*
 * Re-exports the generated ids of the live indicator's status text and icon views, so other
 * classes can look them up.
 */
package cast.session;

/** The live indicator's view ids. */
public final class ViewIds {
    public static final int statusText = com.nst.supremekustomztvbox.R.id.cast_live_status_text;
    public static final int statusIcon = com.nst.supremekustomztvbox.R.id.cast_live_status_icon;

    private ViewIds() {
    }
}
