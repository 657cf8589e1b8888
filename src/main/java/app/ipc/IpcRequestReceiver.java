/*
 * Minimal IpcReceiver subclass: every hook ignores its arguments.
 */
package app.ipc;

import android.content.Context;
import android.os.Bundle;

/**
 * The concrete receiver that the manifest registers for IpcReceiver: every request it is handed
 * is accepted (result -1) once IpcReceiver has passed it on to the service; payload and cancel
 * notices need nothing more here.
 */
public final class IpcRequestReceiver extends IpcReceiver {

    @Override
    public int handleRequest(Context context, IntentParcel intentParcel) {
        // Returns the same value for every request; the parcel is never read.
        return -1;
    }

    @Override
    public void onPayloadReceived(Context context, Bundle bundle) {
    }

    @Override
    public void onCancelReceived(Context context, Bundle bundle) {
    }
}
