package app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import app.service.connection.Preconditions;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 *   Fragment that shows a given {@link android.app.Dialog}, falling back to an empty alert dialog.
 */
public class DialogHelperFragment extends DialogFragment {

    /** Message used when the target dialog is missing.*/
    private static String[] dialogKeys = new String[]{StringDecoder.decode("ScKit-442c1eeaecefd231bdd52b9490d3a1f861c0e42dddc60e1caeeb91eb74f38114")};
    /** last target dialog.*/
    public Dialog dialog;
    /** attached listener for cancel callback.*/
    public DialogInterface.OnCancelListener cancelListener;
    /** Default dialog to wrap.*/
    public Dialog defaultDialog;

    /**
     * Create a new instance of this fragment preparing to show the dialog later.
     * @param target dialog to show by the fragment
     * @param cancelListener listener notified when the dialog is cancelled, may be null
     * @return new instance {@code DialogHelperFragment}
     */
    public static DialogHelperFragment newInstance(@RecentlyNonNull Dialog target, DialogInterface.OnCancelListener cancelListener) {
        DialogHelperFragment dialogHelperFragment = new DialogHelperFragment();

        // A null target fails here with the stored message, before any field is set.
        Dialog dialog = Preconditions.checkNotNullMessage(target, Array.get(dialogKeys, 0).toString());
        // Listeners already on the target are cleared so that cancel notifications arrive through
        // this fragment's onCancel.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        dialogHelperFragment.dialog = dialog;

        // A null listener leaves the field null, so onCancel then does nothing.
        if (cancelListener != null){
            dialogHelperFragment.cancelListener = cancelListener;
        }

        return dialogHelperFragment;
    }

    @Override
    public void onCancel(@RecentlyNonNull DialogInterface dialogInterface) {
        if (cancelListener != null){
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment recreated by the system has this field unset, because it is not kept in any
        // saved state, so it falls through to the placeholder below.
        Dialog dialog = this.dialog;
        if (dialog != null){
            return dialog;
        }
        // No target dialog: show nothing and hand back an empty placeholder dialog.
        setShowsDialog(false);
        // The placeholder is built once per fragment instance and the same one is returned on
        // later calls.
        if (defaultDialog == null){
            defaultDialog = new AlertDialog.Builder(getActivity()).create();
        }
        return defaultDialog;
    }

    @Override
    public void show(@RecentlyNonNull FragmentManager transaction, String manager) {
        super.show(transaction, manager);
    }
}
