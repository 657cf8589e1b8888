package cast.media.notification;

/**
 * Empty holder with no fields or behaviour; BitmapLoader creates one for each loader.
 */
public final class LoaderCache {

    public LoaderCache() {
    }
}
