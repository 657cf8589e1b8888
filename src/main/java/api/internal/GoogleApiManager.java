package api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ipc.binder.LooperHandler;

/**
 * Process-wide manager of API client connections, one per key, with the handler their events run
 * on.
 */
public final class GoogleApiManager {

    /** Status given to calls still pending when they are all cancelled. */
    public static final Status CANCEL_STATUS = new Status(4);

    public final Handler handler;
    public final Map<ApiKey<?>, ClientConnection<?>> clients = new ConcurrentHashMap<>();

    public GoogleApiManager(Looper looper) {
        this.handler = new LooperHandler(looper);
    }

    public static Map<ApiKey<?>, ClientConnection<?>> getClients(GoogleApiManager manager) {
        return manager.clients;
    }

    public static Handler getHandler(GoogleApiManager manager) {
        return manager.handler;
    }
}
