/*
 * Re-exports the live indicator's styleable array and its colour attribute index from the app's
 * generated R class, so other code reads them through one holder.
 */
package cast.session;

/** The live indicator's style attributes: the set and the index of its icon colour. */
public final class StyleableIds {
    public static final int[] controlAttrs = com.nst.supremekustomztvbox.R.styleable.CastLiveIndicator;
    public static final int iconTint = com.nst.supremekustomztvbox.R.styleable.CastLiveIndicator_castLiveIndicatorColor;

    private StyleableIds() {
    }
}
