package cast.media.notification;

/**
 * Empty class; ProgressCallback accepts one in a constructor that BitmapTask calls with null.
 */
public final class LoaderConfig {

    public LoaderConfig() {
    }
}
