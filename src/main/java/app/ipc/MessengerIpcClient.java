/*
 * Process-wide client that sends numbered ServiceRequest objects through a MessengerClient and
 * returns each request's task. getInstance builds the single instance on first use, with the
 * application context and a scheduled executor. getNextRequestId hands out increasing ids under
 * the instance lock. sendRequest gives each request to the current MessengerClient. If that client
 * refuses it, a fresh client replaces it and the request is sent once more.
 */
package app.ipc;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

import app.tasks.Task;
import app.threads.NamedThreadFactory;
import concurrent.executor.Constants;
import concurrent.executor.ExecutorProvider;

import app.strings.StringDecoder;

public final class MessengerIpcClient {
    @GuardedBy("MessengerIpcClient.class")
    public static MessengerIpcClient instance;

    private static String[] decodedStrings;

    public final ScheduledExecutorService executor;

    public final Context context;

    @GuardedBy("this")
    public int nextRequestId = 1;

    @GuardedBy("this")
    public MessengerClient client = new MessengerClient(this);

    static {
        String[] strArr = {"ScKit-049e1968e246e377e761063752b5e68d3be0355357ea8363197e44895a612524", "ScKit-90f9d5bedef41fd9da55fdade33932f9"};
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(strArr[1]);
        decoded[0] = StringDecoder.decode(strArr[0]);
        decodedStrings = decoded;
    }

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        // Keeping the application context means the singleton does not hold on to the caller's
        // activity or service.
        this.context = context.getApplicationContext();
    }

    public static Context getContext(MessengerIpcClient ipcClient) {
        return ipcClient.context;
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            // Only the first caller's context is used, and later calls get the same instance
            // whatever context they pass.
            if (instance == null) {
                instance = new MessengerIpcClient(context, ExecutorProvider.getFactory().newScheduledExecutor(1, new NamedThreadFactory(decodedStrings[0]), Constants.TWO));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }

    public static ScheduledExecutorService getScheduler(MessengerIpcClient ipcClient) {
        return ipcClient.executor;
    }

    /**
     * Ids start at 1 and rise by one per call. After Integer.MAX_VALUE, the next id wraps to
     * Integer.MIN_VALUE.
     */
    public final synchronized int getNextRequestId() {
        int i;
        synchronized (this) {
            i = this.nextRequestId;
            this.nextRequestId = i + 1;
        }
        return i;
    }

    // Sends through the current client, replacing it once if it rejects the request.
    public final synchronized <T> Task<T> sendRequest(ServiceRequest<T> serviceRequest) {
        // Level 3 is Log.DEBUG, so the request is logged only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable(decodedStrings[0], 3)) {
            String valueOf = decodedStrings[0];
            String valueOf2 = String.valueOf(serviceRequest);
            Log.d(valueOf, new StringBuilder(valueOf2.length() + 9).append(decodedStrings[1]).append(valueOf2).toString());
        }
        // A refused request is tried once more on a new client, and that client also replaces the
        // old one for all later calls.
        if (!this.client.send(serviceRequest)) {
            this.client = new MessengerClient(this);
            this.client.send(serviceRequest);
        }
        // Callers get the request's own completion task rather than any value from send.
        return serviceRequest.completion.getTask();
    }

    public final Task<Bundle> sendBundleRequest(int i, Bundle bundle) {
        return sendRequest(new BundleRequest(getNextRequestId(), 1, bundle));
    }

    public final Task<Void> sendVoidRequest(int i, Bundle bundle) {
        return sendRequest(new CheckRequest(getNextRequestId(), 2, bundle));
    }
}
