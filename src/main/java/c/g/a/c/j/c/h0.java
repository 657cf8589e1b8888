package c.g.a.c.j.c;

import android.widget.TextView;

import app.media.controls.ControlBinding;
import app.scan.options.RemoteMediaClient;
import cast.model.Callbacks;

import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-updating binding of a {@link TextView} to MediaInfo metadata. The TextView shows the value
 * of the first key in the list that is present in the metadata, or an empty text if none is.
 */
public final class h0 extends ControlBinding {
  /** The actual TextView driven by this binding. */
  public final TextView b;
  /** Metadata keys, tried in order. */
  public final List<String> c = new ArrayList<>();

  /** Constructs an updating TextView for some MediaInfo metadata. */
  public h0(TextView textView, List<String> labels) {
    this.b = textView;
    this.c.addAll(labels);
  }

  @Override
  public final void onStatusUpdate() {
    RemoteMediaClient remoteMediaClient = getMediaClient();
    // With no client, or p() false, the text is left as it was.
    if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
      MediaInfo mediaInfo = remoteMediaClient.getMediaStatus().getMedia();
      // A missing MediaInfo or metadata keeps the old text, unlike no matching key, which clears
      // it.
      if (mediaInfo == null) {
        return;
      }
      Callbacks metadata = mediaInfo.P();
      if (metadata == null) {
        return;
      }
      for (String label : c) {
        // The first present key in list order wins, even if later keys exist too.
        if (metadata.hasKey(label)) {
          b.setText(metadata.readString(label));
          return;
        }
      }
      // None of the keys were present.
      b.setText("");
    }
  }
}
