/*
 * Runnable that carries one broadcast's intent, context, ordered flag and PendingResult from
 * IpcReceiver.onReceive to the executor. It then calls processAsync with them on that thread. The
 * PendingResult is captured in onReceive because goAsync has to be called there.
 */
package app.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiveTask implements Runnable {
    public final Intent intent;
    public final Context context;
    public final boolean orderedBroadcast;
    public final IpcReceiver receiver;
    public final BroadcastReceiver.PendingResult pendingResult;

    public ReceiveTask(IpcReceiver ipcReceiver, Intent intent, Context context, boolean z, BroadcastReceiver.PendingResult pendingResult) {
        this.receiver = ipcReceiver;
        this.intent = intent;
        this.context = context;
        this.orderedBroadcast = z;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        this.receiver.processAsync(this.intent, this.context, this.orderedBroadcast, this.pendingResult);
    }
}
