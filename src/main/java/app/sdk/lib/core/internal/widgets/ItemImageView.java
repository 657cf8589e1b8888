/*
 * Binds an ImageView to the image of the cast session's current item. On each status update it
 * looks up the first image url of the item's media info and hands it to a BitmapLoader. The
 * loader's listener puts any non-null bitmap into the view and moves the fallback out of sight.
 * The fallback and the image view only trade visibility when a fallback view was given; without
 * one, the image view's visibility is never changed here.
 */
package app.sdk.lib.core.internal.widgets;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.media.controls.ControlBinding;
import app.scan.options.MediaUtils;
import app.scan.options.RemoteMediaClient;
import app.scan.options.SessionVersion;
import cast.media.notification.BitmapLoader;

/**
 * The playing item's image: loaded into the view once the item has one; the fallback view (where
 * given) shows while there is none.
 */
public final class ItemImageView extends ControlBinding {
    public final ImageView imageView;
    public final Activity activity;
    public final SessionVersion hints;
    public final int imageType;
    public final View fallback;
    public final BitmapLoader loader;

    public ItemImageView(ImageView imageView, Activity activity, SessionVersion hints, int imageType, View fallback) {
        this.imageView = imageView;
        this.activity = activity;
        this.hints = hints;
        this.imageType = imageType;
        this.fallback = fallback;
        this.loader = new BitmapLoader(activity.getApplicationContext(), hints);
        // A null bitmap leaves both the view and the fallback as they are.
        loader.setListener(bitmap -> {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                showFallback(false);
            }
        });
        showFallback(true);
    }

    @Override
    public void onStatusUpdate() {
        RemoteMediaClient client = getMediaClient();
        // With no client or no image url this gives null. Url index 0 is always used.
        Uri image = client == null ? null : MediaUtils.getImageUrl(client.getMediaInfo(), 0);
        if (image == null) {
            showFallback(true);
        }
        // The loader is called with null as well. Only a later non-null bitmap hides the fallback
        // again.
        loader.load(image);
    }

    @Override
    public void unbind() {
        loader.reset();
        showFallback(true);
        super.unbind();
    }

    private void showFallback(boolean show) {
        if (fallback != null) {
            fallback.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            imageView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
