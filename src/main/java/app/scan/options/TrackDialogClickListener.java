package app.scan.options;

import android.content.DialogInterface;

/** Click listener used to handle user input when selecting tracks. */
public final class TrackDialogClickListener implements DialogInterface.OnClickListener {
  private static String[] stringKeys;
  public final TrackSelectionDialogFragment parent;
  public final TrackListAdapter audioAdapter;
  public final TrackListAdapter textAdapter;

/** Creates a new instance of the {@link TrackDialogClickListener}. */
  public TrackDialogClickListener(
      TrackSelectionDialogFragment parent,
      TrackListAdapter audioAdapter,
      TrackListAdapter textAdapter) {
    this.parent = parent;
    this.audioAdapter = audioAdapter;
    this.textAdapter = textAdapter;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The positive button applies both adapters' current selections together. The dialog and which
    // arguments are ignored.
    TrackSelectionDialogFragment.confirm(parent, audioAdapter, textAdapter);
  }
}
