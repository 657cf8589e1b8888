/*
 * Click listener that, when dialogOf returns a dialog for the owner fragment, cancels it and then
 * calls clearDialog with null for that owner; when dialogOf returns null the click does nothing.
 */
package app.scan.options;

import android.content.DialogInterface;

/**
 * Cancels and clears the owner's dialog when clicked.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public final TrackSelectionDialogFragment owner;

    public CancelDialogListener(TrackSelectionDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (TrackSelectionDialogFragment.dialogOf(owner) != null) {
            TrackSelectionDialogFragment.dialogOf(owner).cancel();
            TrackSelectionDialogFragment.clearDialog(owner, null);
        }
    }
}
