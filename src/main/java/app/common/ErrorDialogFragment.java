/*
 * Wraps an existing Dialog in a DialogFragment so a FragmentManager can show and manage it.
 * create2 checks that the dialog is non-null, clears the dialog's own cancel and dismiss
 * listeners, and stores an optional cancel listener. onCreateDialog then hands that stored dialog
 * back to the fragment machinery, and onCancel forwards cancellation to the stored listener. When
 * no dialog was set, the fragment turns off dialog display and returns a lazily built empty
 * AlertDialog instead.
 */
package app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.service.connection.Preconditions;

import app.strings.StringDecoder;

public class ErrorDialogFragment extends DialogFragment {
    private static String[] decodedStrings = {
            StringDecoder.decode(new String[]{
                    "ScKit-442c1eeaecefd231bdd52b9490d3a1f861c0e42dddc60e1caeeb91eb74f38114"
            }[0])
    };
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog fallbackDialog;

    public static ErrorDialogFragment create2(@RecentlyNonNull Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment dialogFrag = new ErrorDialogFragment();
        Dialog dialog2 = Preconditions.checkNotNullMessage(dialog, decodedStrings[0].toString());
        // DialogFragment attaches its own cancel and dismiss listeners to the dialog it shows, so
        // cancellation reaches callers through onCancel and cancelListener rather than through
        // listeners left on the dialog.
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        dialogFrag.dialog = dialog2;
        // A null listener leaves the field null, which onCancel treats as nothing to notify.
        if (cancelListener != null) {
            dialogFrag.cancelListener = cancelListener;
        }
        return dialogFrag;
    }

    @Override
    public void show(@RecentlyNonNull FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onCancel(@RecentlyNonNull android.content.DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle args) {
        Dialog dialog;
        // The dialog field is set only by create2, so a fragment built any other way has none; it
        // then stops acting as a dialog and returns a placeholder.
        if (this.dialog == null) {
            this.setShowsDialog(false);
            // The placeholder is built once and reused on later onCreateDialog calls for the same
            // fragment.
            if (fallbackDialog == null) {
                fallbackDialog = new AlertDialog.Builder(getActivity()).create();
            }
            dialog = fallbackDialog;
        } else {
            dialog = this.dialog;
        }
        return dialog;
    }


}
