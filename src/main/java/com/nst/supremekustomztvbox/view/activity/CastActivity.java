/*
 * Runs the cast steps in order in onCreate and appends one line per step to a TextView that sits
 * above a MediaRouteButton. The framework comes from AdsClient.getOrCreate; if that throws,
 * framework stays null, which later leaves the session null, so the cast call gets no session.
 * dispatchKeyEvent offers key events to the framework before normal dispatch.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.MediaInfo;
import com.nst.supremekustomztvbox.R;

import app.ads.client.AdsClient;
import app.ads.client.CastSession;
import app.ads.client.MediaRouteHelper;
import app.cast.CastUtils;

/**
 * Casts a media item as the app does: brings up the cast framework (with the app's options that
 * the manifest names), puts up the cast button, builds the media item and casts it to the current
 * session. Shows what each step gives.
 */
public class CastActivity extends FragmentActivity {
    private TextView text;
    private AdsClient framework;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        text = new TextView(this);
        text.setId(R.id.screen_result);
        screen.addView(text);
        MediaRouteButton button = new MediaRouteButton(this);
        screen.addView(button);
        setContentView(screen);

        try {
            framework = AdsClient.getOrCreate(this);
            show(getString(R.string.cast_framework_ready));
        } catch (RuntimeException e) {
            // Walks to the innermost cause, so the line names the exception at the root of the
            // failure rather than its wrapper; for example, a wrapper around an
            // IllegalStateException is reported as IllegalStateException with that exception's
            // message.
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            show(getString(R.string.cast_framework_failed, cause.getClass().getSimpleName() + ": " + cause.getMessage()));
        }
        // Attaching gives the button its route selector, and the next line reads that selector, so
        // this call has to come first.
        MediaRouteHelper.attachRouteButton(this, button);
        show(getString(button.getRouteSelector().isEmpty() ? R.string.cast_button_no_routes : R.string.cast_button_routes));

        // Builds the item from fixed sample values; the empty third argument and the null last one
        // are passed as they stand.
        MediaInfo item = CastUtils.buildMediaInfo(getString(R.string.cast_sample_title), getString(R.string.cast_sample_subtitle),
                "", 1, "http://127.0.0.1/sample.mp4", "video/mp4", "http://127.0.0.1/sample.mp4", "http://127.0.0.1/sample.jpg", null);
        show(getString(R.string.cast_media_item, item.getContentId()));
        // Both checks matter: a null framework and a null volume source each leave the session
        // null instead of throwing.
        CastSession session = framework == null || framework.getVolumeSource() == null
                ? null : framework.getVolumeSource().getTypedClient();
        // castMedia is called even when the session is null; the next line reports whether there
        // was a device to cast to.
        CastUtils.castMedia(0, true, item, session, this);
        show(session == null ? getString(R.string.cast_not_cast) : getString(R.string.cast_cast_to, session.getCastDevice().getFriendlyName()));
    }

    /** Hands key events to the framework first, as an app's activity does, for its volume keys. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Short-circuit order: if the framework is present and consumes the event, super never
        // sees it; otherwise normal dispatch runs.
        return framework != null && framework.onKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    private void show(String line) {
        text.append(line + "\n");
    }
}
