package app.media.remote;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/** The image download that UrlBitmapLoader runs on its executor. */
public final class EventBatch implements Callable<Bitmap> {
    public final UrlBitmapLoader loader;

    public EventBatch(UrlBitmapLoader loader) {
        this.loader = loader;
    }

    @Override
    public Bitmap call() throws Exception {
        return loader.decodeBitmap();
    }
}
