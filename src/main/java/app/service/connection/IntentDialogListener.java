/*
 * Dialog click handler that launches an intent through the subclass's startIntent and then always
 * dismisses the dialog. The two factories pick the subclass for an Activity or for a
 * PlayPauseClickListener host. If no activity can handle the intent, the ActivityNotFoundException
 * is caught and logged with one of two stored messages, so the click does not throw it. Other
 * exceptions still propagate, but the dialog is dismissed anyway.
 */
package app.service.connection;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.strings.StringDecoder;

public abstract class IntentDialogListener implements DialogInterface.OnClickListener {

    /**
     * Subclasses launch their intent here; an ActivityNotFoundException thrown from this method is
     * handled by onClick.
     */
    public abstract void startIntent();

    public static IntentDialogListener createForActivity(Activity activity, Intent intent, int requestCode) {
        return new ActivityResultTask(intent, activity, requestCode);
    }

    public static IntentDialogListener createForFragment(api.internal.PlayPauseClickListener host, Intent intent, int requestCode) {
        return new IntentResultTask(intent, host, 2);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String message = null;

        try {
            try {
                this.startIntent();
            } catch (ActivityNotFoundException e) {
                // The log message depends on the build fingerprint
                if(true == Build.FINGERPRINT.contains(encodedDialogStrings[1].toString())) {
                    message = encodedDialogStrings[2].toString();
                } else {
                    message = encodedDialogStrings[0].toString();
                }

                // The exception is attached to the log entry, and index 3 of the stored strings
                // serves as the log tag.
                Log.e(encodedDialogStrings[3].toString(), message, e);
            }
        } finally {
            // Running in finally, dismiss happens whether startIntent succeeds, hits the handled
            // case or throws something else.
            dialog.dismiss();
        }

    }

    private static String[] encodedDialogStrings;

    static {
        // Four strings are decoded once at class load: index 1 is matched against the build
        // fingerprint, indexes 0 and 2 are the two messages, and index 3 is the log tag. Each
        // index is assigned on its own, so the decode order has no effect.
        String[] encoded = {"ScKit-b60c6a3713a691ec0e8dbb4a0a1d2c58a5049600f04ee2dc19eb478819fa79ccebfba8cd36511b703fc9fab82a415b82", "ScKit-d547226e24cfc0ca02055446a193d0a3", "ScKit-b60c6a3713a691ec0e8dbb4a0a1d2c58a5049600f04ee2dc19eb478819fa79cc35bb00721ffbfda19b66a5934d43521d01a0eda8b15c2094e3d02ade87689e33cef2c18fec5e5c8878eaf611771411b00e3da18409d3347806163f90a4bc1286a055aae6f4c86386d04467e238eda732759f232a20086f921b2bac6d23bfef31077221aa7142d2c06884fa8c8447005bcc1ae016e91265b4a2f32c8496e91aae7cf41b734b71cc317c3a369c286f74df", "ScKit-e9a3265eaa01eb3c15d927228b02604d"};
        String[] decoded = new String[4];
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        encodedDialogStrings = decoded;
    }
}
