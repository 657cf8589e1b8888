/*
 * Broadcast receiver that moves each received intent off the caller's thread. onReceive calls
 * goAsync and hands the intent, wrapped in a ReceiveTask, to the executor, which calls
 * processAsync. If the intent carries a wrapped Intent extra, processAsync uses
 * dispatchPendingIntent: an optional PendingIntent is fired and the action chooses
 * onCancelReceived or onPayloadReceived. Otherwise it uses processRequest, which sends a void
 * request through MessengerIpcClient and calls handleRequest. Subclasses supply the three
 * handlers. The result code reaches the broadcast only when the broadcast is ordered.
 */
package app.ipc;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.tasks.Task;
import app.tasks.Tasks;
import app.threads.NamedThreadFactory;
import concurrent.executor.Constants;
import concurrent.executor.ExecutorProvider;

import app.strings.StringDecoder;

public abstract class IpcReceiver extends BroadcastReceiver {
    /**
     * Filled once by the static block below. Each index is read at a fixed place in this class, so
     * the order of the encoded array must stay in step with those reads.
     */
    private static String[] decodedStrings;

    // Encoded strings, decoded once when the class is loaded.
    static {
        String[] strArr = {"ScKit-5036254b30aafb2cf73296b4749653e06f016cd4d958ca5bea464d4b396800fe", "ScKit-bbd4f44dfa1700e44857b687296c5031", "ScKit-80bdde3a99dada45e9f8887a1ba649d94d46eb76f540a97be248595ecbf17bef", "ScKit-b42e76938645c23ef8497ec88a735d825710a5c4cd8d64cfad7bff47aa41553b83c0d9db0b2cd5065e815e08886aa5bb", "ScKit-f0c3f2b560f0abe820476e30dc2a77708dc14100a8e52f6c20c45dfef936254587a23dc6bdf6a35cfc4d6f6875ca1094", "ScKit-f0c3f2b560f0abe820476e30dc2a77708dc14100a8e52f6c20c45dfef9362545c2ba5591e4c7fe71caf640db2a0eb1af8bc1a5b3d5c8b5d448d909a1c9354432", "ScKit-b4a8f44afd01267d0958d7c2d644704c91455377e4552a97e8d39c55cba58e70", "ScKit-bbe0f35d708ab608e457ff7ad6519d71", "ScKit-41e7f0d01bc46dfd103413f5f4ccc29deb23857af36a30c842cc3f8574b4044d", "ScKit-232c6ea70bf6dcf08edc0d86b00ecd45ae81443b3f45882a0da3013f8ed79598"};
        String[] decoded = new String[10];
        decoded[0] = StringDecoder.decode(strArr[0]);
        decoded[8] = StringDecoder.decode(strArr[8]);
        decoded[5] = StringDecoder.decode(strArr[5]);
        decoded[4] = StringDecoder.decode(strArr[4]);
        decoded[6] = StringDecoder.decode(strArr[6]);
        decoded[1] = StringDecoder.decode(strArr[1]);
        decoded[2] = StringDecoder.decode(strArr[2]);
        decoded[7] = StringDecoder.decode(strArr[7]);
        decoded[9] = StringDecoder.decode(strArr[9]);
        decoded[3] = StringDecoder.decode(strArr[3]);
        decodedStrings = decoded;
    }

    /**
     * The thread factory takes its name from decoded string 0. onReceive uses this executor
     * through getExecutor unless a subclass overrides that method.
     */
    public final ExecutorService executor = ExecutorProvider.getFactory().newExecutor(new NamedThreadFactory(decodedStrings[0]), Constants.ONE);

    /**
     * Called on the executor thread for plain requests. Its return value becomes the broadcast
     * result code when the broadcast is ordered.
     */
    public abstract int handleRequest(Context context, IntentParcel intentParcel);

    public abstract void onPayloadReceived(Context context, Bundle bundle);

    public abstract void onCancelReceived(Context context, Bundle bundle);

    /**
     * onReceive runs every ReceiveTask through this method, so an override changes which thread
     * processes the intents.
     */
    public Executor getExecutor() {
        return this.executor;
    }

    /**
     * Handles a wrapped intent and returns -1 once a handler has run, or 500 for an action it does
     * not recognize.
     */
    public final int dispatchPendingIntent(Context context, Intent intent) {
        String valueOf = decodedStrings[1];
        PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra(valueOf);
        String valueOf2 = decodedStrings[2];
        if (pendingIntent != null) {
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                // A cancelled PendingIntent is only logged, and routing by action still goes on.
                Log.e(valueOf2, decodedStrings[3]);
            }
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Removing the PendingIntent key keeps it out of the bundle passed to the handlers.
            // When the intent has no extras, an empty bundle is used, so the handlers never get
            // null.
            extras.remove(valueOf);
        } else {
            extras = new Bundle();
        }
        String action = intent.getAction();
        if (decodedStrings[4].equals(action)) {
            onCancelReceived(context, extras);
        } else {
            String action2 = intent.getAction();
            if (decodedStrings[5].equals(action2)) {
                onPayloadReceived(context, extras);
            } else {
                Log.e(valueOf2, decodedStrings[6]);
                // Neither handler runs for an unknown action.
                return 500;
            }
        }
        return -1;
    }

    /**
     * The finally block finishes the PendingResult even if a handler throws, which ends the
     * broadcast kept open by goAsync. The result code is set only when z is true, meaning the
     * broadcast was ordered.
     */
    public final void processAsync(Intent intent, Context context, boolean z, PendingResult pendingResult) {
        Intent intent2;
        try {
            Parcelable parcelableExtra = intent.getParcelableExtra(decodedStrings[7]);
            // A missing extra and a value that is not an Intent both lead to processRequest.
            if (parcelableExtra instanceof Intent) {
                intent2 = (Intent) parcelableExtra;
            } else {
                intent2 = null;
            }
            int dispatchPendingIntent = intent2 != null ? dispatchPendingIntent(context, intent2) : processRequest(context, intent);
            if (z) {
                pendingResult.setResultCode(dispatchPendingIntent);
            }
        } finally {
            pendingResult.finish();
        }
    }

    /**
     * Returns 500 without calling handleRequest when the intent has no extras. An empty or missing
     * string under key 8 skips the messenger call and uses a task that is already complete.
     */
    public final int processRequest(Context context, Intent intent) {
        if (intent.getExtras() == null) {
            return 500;
        }
        String valueOf = decodedStrings[8];
        String stringExtra = intent.getStringExtra(valueOf);
        Task task = null;
        if (TextUtils.isEmpty(stringExtra)) {
            task = Tasks.forResult(null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(valueOf, stringExtra);
            task = MessengerIpcClient.getInstance(context).sendVoidRequest(2, bundle);
        }
        // handleRequest runs before the wait, so its work overlaps the messenger request's round
        // trip.
        int handleRequest = handleRequest(context, new IntentParcel(intent));
        // Wait up to one second for the request sent above.
        try {
            Tasks.await(task, TimeUnit.SECONDS.toMillis(1), TimeUnit.MILLISECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            String valueOf2 = String.valueOf(e);
            // The 20 only sizes the builder's starting capacity; StringBuilder grows if the prefix
            // is longer.
            Log.w(decodedStrings[2], new StringBuilder(valueOf2.length() + 20).append(decodedStrings[9]).append(valueOf2).toString());
        }
        return handleRequest;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent is ignored, and goAsync is not called for it.
        if (intent != null) {
            boolean orderedBroadcast = isOrderedBroadcast();
            // goAsync keeps the broadcast open after onReceive returns, so processAsync must
            // finish the PendingResult.
            PendingResult goAsync = goAsync();
            getExecutor().execute(new ReceiveTask(this, intent, context, orderedBroadcast, goAsync));
        }
    }
}
