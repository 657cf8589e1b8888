/*
 * Shows casting-to text with the cast device's friendly name while bound, and clears it on unbind.
 */
package app.sdk.lib.core.internal.widgets;

import android.widget.TextView;

import com.google.android.gms.cast.CastDevice;
import com.nst.supremekustomztvbox.R;

import app.ads.client.CastSession;
import app.media.controls.ControlBinding;

/** Names the device that the session casts to. */
public final class StatusTextView extends ControlBinding {
    public final TextView textView;

    public StatusTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void bind(CastSession session) {
        super.bind(session);
        CastDevice device = session == null ? null : session.getCastDevice();
        // The text is empty when there is no session or the session has no device. Otherwise the
        // name is filled into the cast_casting_to_device string.
        textView.setText(device == null ? "" : textView.getContext().getString(R.string.cast_casting_to_device, device.getFriendlyName()));
    }

    @Override
    public void unbind() {
        textView.setText("");
        super.unbind();
    }
}
