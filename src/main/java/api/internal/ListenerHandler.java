/*
 * Handler on a given Looper that delivers listener notifications. message.what must be 1 and
 * message.obj a ListenerNotifier, which is passed to the owning ListenerHolder so the listener is
 * called on that Looper's thread.
 */
package api.internal;

import android.os.Looper;
import android.os.Message;

import app.service.connection.Preconditions;

public final class ListenerHandler extends ipc.binder.LooperHandler {
    public final ListenerHolder holder;

    public ListenerHandler(ListenerHolder listenerHolder, Looper looper) {
        super(looper);
        this.holder = listenerHolder;
    }

    @Override
    public final void handleMessage(Message message) {
        Preconditions.checkArgument(message.what == 1);
        this.holder.notifyListener((ListenerHolder.ListenerNotifier) message.obj);
    }
}
