/*
 * Keeps an ImageView and an optional progress view in step with a remote media client's state.
 * ControlBinding callbacks drive it: bind and onStatusUpdate call updateImage, onSessionResumed
 * calls updateVisibility, and unbind disables the image. updateImage picks the loading, play or
 * default drawable with its description, and applyImage shows that drawable and hides the progress
 * view. updateVisibility shows the progress view and records accessibility focus, which applyImage
 * later reads to decide on announcing a changed image.
 */
package cast.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.ads.client.CastSession;
import app.ads.client.StringResources;
import app.media.controls.ControlBinding;
import app.scan.options.RemoteMediaClient;
import app.security.util.DeviceFlags;

public final class ImageSwitcher extends ControlBinding {
    private static String[] strings;
    public final Drawable defaultDrawable;
    public final String defaultDescription;
    public final ImageView imageView;
    public final View progressView;
    public final Drawable loadingDrawable;
    public final String loadingDescription;
    public final Drawable playDrawable;
    public final String playDescription;
    public final boolean useInvisible;
    /**
     * Written only by updateVisibility, so it holds the focus state from the most recent call
     * there.
     */
    public boolean accessibilityFocused = false;

    public ImageSwitcher(
                         ImageView imageView,
                         Context context,
                         Drawable loadingDrawable,
                          Drawable defaultDrawable,
                          Drawable playDrawable,
                          View progressView,
                         boolean useInvisible) {
        this.imageView = imageView;
        this.loadingDrawable = loadingDrawable;
        this.defaultDrawable = defaultDrawable;
        // With no play drawable given, the paused state shows the default drawable.
        this.playDrawable = playDrawable != null ? playDrawable : defaultDrawable;
        this.loadingDescription = context.getString(StringResources.loadingDescription);
        this.defaultDescription = context.getString(StringResources.defaultDescription);
        this.playDescription = context.getString(StringResources.playDescription);
        this.progressView = progressView;
        this.useInvisible = useInvisible;
        // Stays disabled until updateImage finds a media session.
        imageView.setEnabled(false);
    }

    @Override
    public final void onStatusUpdate() {
        updateImage();
    }

    @Override
    public final void onSessionResumed() {
        // Passing true shows the progress view and disables the image, since updateVisibility
        // enables the image only for false.
        updateVisibility(true);
    }


	@Override
	public final void bind(CastSession castManager) {
		super.bind(castManager);
        updateImage();
	}

	@Override
	public final void unbind() {
        // Disabled before the superclass unbinds, so the control cannot be pressed once unbound.
        this.imageView.setEnabled(false);
        super.unbind();
	}

    /**
     * Loading takes priority over playing. While playing or paused, pausing selects the play image
     * and playing selects the default image. Any other state leaves the current image unchanged.
     */
    public final void updateImage() {
        RemoteMediaClient mediaClient = getMediaClient();
        if (mediaClient != null && mediaClient.hasMediaSession()) {
            if (mediaClient.isLoading()) {
                applyImage(this.loadingDrawable, this.loadingDescription);
            } else if (mediaClient.isPlaying() || mediaClient.isPaused()) {
                if (mediaClient.isPaused()) {
                    applyImage(this.playDrawable, this.playDescription);
                } else {
                    applyImage(this.defaultDrawable, this.defaultDescription);
                }
            } else if (mediaClient.isLiveStream()) {
                // Live streams show the progress view and leave the image enabled.
                updateVisibility(false);
            } else if (mediaClient.isIdle()) {
                // Idle shows the progress view and disables the image.
                updateVisibility(true);
            }
        } else {
            // No client or no media session: the image is disabled but keeps its drawable and
            // visibility.
            this.imageView.setEnabled(false);
        }
    }

    public final void applyImage(Drawable drawable, String description) {
        // Computed before setImageDrawable; once the drawable is set, the comparison would always
        // find them equal.
        boolean changed = !drawable.equals(this.imageView.getDrawable());
        this.imageView.setImageDrawable(drawable);
        this.imageView.setContentDescription(description);
        // 0 is View.VISIBLE, and 8 below is View.GONE.
        this.imageView.setVisibility(0);
        this.imageView.setEnabled(true);
        View view = this.progressView;
        if (view != null) {
            view.setVisibility(8);
        }
        if (changed && this.accessibilityFocused) {
            // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED; it is sent only when the drawable
            // actually changed and focus was recorded earlier.
            this.imageView.sendAccessibilityEvent(8);
        }
    }

    @TargetApi(21)
    public final void updateVisibility(boolean visible) {
        // isAccessibilityFocused needs API level 21; on older devices the flag keeps its last
        // value, initially false.
        if (DeviceFlags.isAtLeastLollipop()) {
            this.accessibilityFocused = this.imageView.isAccessibilityFocused();
        }
        View view = this.progressView;
        if (view != null) {
            view.setVisibility(0);
            if (this.accessibilityFocused) {
                this.progressView.sendAccessibilityEvent(8);
            }
        }
        // 4 is View.INVISIBLE, which hides the image while keeping its space; otherwise it stays
        // VISIBLE next to the progress view.
        this.imageView.setVisibility(this.useInvisible ? 4 : 0);
        this.imageView.setEnabled(!visible);
    }
}
