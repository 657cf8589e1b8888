package app.scan.options;

/** Marker type of the four-argument {@link TrackViewHolder} constructor. */
public final class TrackConstants {
    /**
     * This class has no members other than this array.
     */
    private static String[] stringKeys;
}
