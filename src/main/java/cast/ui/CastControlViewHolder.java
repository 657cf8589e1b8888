/*
 * Shows a status label and icon for a remote media client and keeps their visibility in step with
 * the client's session, connection and play state. Binding registers the holder as a progress
 * listener, and unbinding removes it. Every callback and both lifecycle calls end in
 * updateVisibility, which recomputes visibility from scratch each time.
 */
package cast.ui;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.client.ButtonIds;
import app.ads.client.CastSession;
import app.ads.client.StyleIds;
import cast.session.StyleableIds;
import cast.session.ViewIds;
import app.scan.options.RemoteMediaClient;
import app.media.controls.ControlBinding;
import app.media.controls.MediaPositionHelper;

public final class CastControlViewHolder extends ControlBinding implements RemoteMediaClient.RemoteListener {
    public final TextView textView;
    public final ImageView imageView;
    public final MediaPositionHelper controller;

    public CastControlViewHolder(View view, MediaPositionHelper controller) {
        textView = view.findViewById(ViewIds.statusText);
        imageView = view.findViewById(ViewIds.statusIcon);
        this.controller = controller;

        // Reads the icon tint resource from the control attributes of the primary button style,
        // using 0 when it is unset; the array is recycled before the color is resolved.
        final TypedArray a = imageView.getContext().obtainStyledAttributes(null, StyleableIds.controlAttrs, ButtonIds.primaryId, StyleIds.primaryId);
        final int imageTintId = a.getResourceId(StyleableIds.iconTint, 0);
        a.recycle();
        final int imageTint = imageView.getContext().getResources().getColor(imageTintId);
        imageView.getDrawable().setColorFilter(imageTint, PorterDuff.Mode.SRC_IN);

        updateVisibility();
    }

    @Override
    public final void onProgressChanged(long progress, long duration) {
        updateVisibility();
    }

    @Override
    public final void onStatusUpdate() {
        updateVisibility();
    }

    @Override
    public final void bind(CastSession sessionWidget) {
        super.bind(sessionWidget);
        if (getMediaClient() != null) {
            // Registration needs a client, so a bind that leaves none skips it and the views stay
            // hidden.
            getMediaClient().addProgressListener(this, 1000L);
        }
        updateVisibility();
    }

    @Override
    public final void unbind() {
        // Removed before super.unbind so the listener is detached from the same client it was
        // added to.
        if (getMediaClient() != null) {
            getMediaClient().removeProgressListener(this);
        }
        super.unbind();
        updateVisibility();
    }

    public final void updateVisibility() {
        RemoteMediaClient media = getMediaClient();
        if (media == null || !media.hasMediaSession() || !media.isConnected()) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            return;
        }

        // For a live stream, playing means the controller reports the live edge; otherwise the
        // client's own play state decides whether the icon shows.
        boolean isPlaying = media.isLiveStream() ? controller.isAtLiveEdgeNow() : media.isPlaying();
        textView.setVisibility(View.VISIBLE);
        imageView.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        CastUtils.announce(ControlStrings.LIVE_STATUS);
    }
}
