/*
 * Handles messages on a looper thread. A message whose what is 1 asks the notifier for the service
 * availability result for the application context, and shows an error notification only when that
 * result is user-recoverable. Any other code is logged as a warning. The handler binds to the
 * calling thread's looper, or to the main looper when the caller has none.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.strings.StringDecoder;

@SuppressLint({"HandlerLeak"})
public final class AvailabilityHandler extends Handler {
    private static String[] strings;
    public final ErrorDialogNotifier notifier;
    public final Context appContext;

    public AvailabilityHandler(final ErrorDialogNotifier notifier, final Context context) {
        // Falls back to the main looper so that constructing the handler on a thread without a
        // looper still works.
        super((Looper.myLooper() == null) ? Looper.getMainLooper() : Looper.myLooper());
        this.notifier = notifier;
        // Keeps the application context instead of the passed one, so a short-lived context is not
        // held by the handler.
        appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1: {
                final int result = notifier.isGooglePlayServicesAvailable(appContext);
                // A result that is not user-recoverable gets no notification and is otherwise
                // ignored.
                if (notifier.isUserRecoverableError(result)) {
                    notifier.showErrorNotification(appContext, result);
                    break;
                }
                break;
            }
            default: {
                // The warning text is the second decoded string followed by the unrecognised what
                // value.
                Log.w(strings[1].toString(), new StringBuilder(50).append(strings[0].toString()).append(msg.what).toString());
                break;
            }
        }
    }

    static {
        strings = new String[] { StringDecoder.decode("ScKit-51c3315b6c837b7ca08d1159b3ac6707a036d963bc53fc0b6d1087ce6c3b9aab3d3455957db3cbdd4037f1443bf9d41e"), StringDecoder.decode("ScKit-c764762d90e0dfd59a443cc0bfba78ae8d999753952f2e8c85a660df364359ab") };
    }
}
