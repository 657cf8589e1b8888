/*
 * Handler bound to the given Looper that passes each message it receives to
 * IpcClient.forwardMessage with its stored client, so replies are handled on that Looper's thread.
 */
package app.ipc;

import android.os.Looper;
import android.os.Message;
import concurrent.executor.LooperHandler;

public final class ReplyHandler extends LooperHandler {
    public final IpcClient client;

    public ReplyHandler(IpcClient ipcClient, Looper looper) {
        super(looper);
        this.client = ipcClient;
    }

    @Override
    public final void handleMessage(Message message) {
        IpcClient.forwardMessage(this.client, message);
    }
}
