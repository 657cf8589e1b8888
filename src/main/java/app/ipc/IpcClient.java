/*
 * Sends request bundles to a remote service and matches each reply back to its caller by a string
 * call id. sendRequest picks a route by version code: either a shared messenger client, or an
 * Intent built by sendRequestIntent. That method stores a TaskCompletionSource in
 * responseCallbacks under a fresh id, delivers the Intent by messenger, broadcast or service
 * start, and arms a 30 second timeout. handleMessage runs for each reply, pulls the call id out of
 * the extras in one of several formats, and passes the extras to completeRequest, which removes
 * and completes the matching source. Every extra key, action and log text comes from
 * lookupStrings, filled once in the static initializer.
 */
package app.ipc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.concurrent.GuardedBy;

import androidx.collection.SimpleArrayMap;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.Tasks;

import app.strings.StringDecoder;

/**
 * Prepares and sends requests over IPC, and also handles responses.
 */
public class IpcClient {

    /**
     * Set by handleMessage when a reply carries a Messenger under lookupStrings entry 7; once
     * non-null, sendRequestIntent sends through it instead of broadcasting or starting a service.
     */
    public Messenger remoteMessenger;
    /**
     * Same role as remoteMessenger, filled when that extra is a MessengerParcelable instead;
     * sendRequestIntent only uses it while remoteMessenger is null.
     */
    public MessengerParcelable remoteSender;
    public final Context context;
    public final ServiceProbe platformInfo;
    /**
     * Shared counter behind nextMessageId, so ids are unique across all instances, not per client.
     */
    public static int requestId;
    /**
     * Created lazily by attachReplyIntent and then reused by every request from every instance.
     */
    public static PendingIntent pendingIntent;
    public static final Executor directExecutor;
    public final ScheduledExecutorService timeoutExecutor;

    /**
     * Sent inside each request Intent under lookupStrings entry 7, the same key handleMessage
     * reads the remote messenger from, so replies come back to this client's handler.
     */
    public Messenger callbackMessenger;

    /**
     * Maps call id to the pending source; every read and write happens inside synchronized
     * (responseCallbacks), including the copy of keys in handleMessage.
     */
    @GuardedBy("responseCallbacks")
    public final SimpleArrayMap<String, TaskCompletionSource<Bundle>> responseCallbacks =
            new SimpleArrayMap<>();

    public IpcClient(Context context) {
        this.context = context;
        this.platformInfo = new ServiceProbe(context);
        // The handler runs on the main looper, so replies posted to callbackMessenger are handled
        // on the main thread and never on timeoutExecutor.
        this.callbackMessenger =
                new Messenger(new ReplyHandler(this, Looper.getMainLooper()));

        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor =
                new ScheduledThreadPoolExecutor(1);
        // If the executor hasn't been used in 60 seconds, shutdown the worker threads.
        scheduledThreadPoolExecutor.setKeepAliveTime(60L, TimeUnit.SECONDS);
        // With a single core thread allowed to time out, the thread dies after 60 idle seconds and
        // a new one is started by the next schedule call, so an idle client holds no thread.
        scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
        timeoutExecutor = scheduledThreadPoolExecutor;
    }

    /**
     * A version code of 12000000 or more takes the messenger route; anything lower needs
     * detectServiceType to be non-zero, or the returned task fails at once with an IOException.
     */
    public Task<Bundle> sendRequest(final Bundle extras) {
        int ourVersion = platformInfo.getVersionCode();

        if (ourVersion >= 12000000) {
            // Version 12000000 and up: send through MessengerIpcClient.
            return MessengerIpcClient.getInstance(context)
                    .sendBundleRequest(1, extras)
                    .continueWith(directExecutor, ResponseParser.FACTORY);
        }

        // Otherwise send the request as an Intent.
        boolean hasGcmProvider = platformInfo.detectServiceType() != 0;

        if (!hasGcmProvider) {
            return Tasks.forException(
                    new IOException(Array.get(IpcClient.lookupStrings, 8).toString()));
        }

        // ParsedResult receives both this client and the original extras, so a follow-up step can
        // resend the same request.
        Task<Bundle> sendRequestIntent = sendRequestIntent(extras);
        return sendRequestIntent.continueWithTask(directExecutor,
                new ParsedResult(this, extras));
    }

    /**
     * Failed tasks pass through unchanged. A successful result that still carries the
     * lookupStrings entry 7 key triggers a second sendRequestIntent with the same extras, whose
     * result is mapped by BundleTaskMapper. Any other result is returned as is.
     */
    public final Task handleWrappedResult(final Bundle extras, Task task) {
        if (!task.isSuccessful()) {
            return task;
        }
        // Cast assumes the task was built to yield a Bundle; a null result is fine because
        // containsWrapperKey returns false on null.
        Bundle payload = (Bundle) task.getResult();
        if (containsWrapperKey(payload)) {
            return sendRequestIntent(extras).continueOnSuccess(directExecutor,
                    BundleTaskMapper.INSTANCE);
        }
        return task;
    }

    /**
     * Static synchronized, so concurrent callers from any instance never share an id: ids run "0",
     * "1", "2"…, and past Integer.MAX_VALUE the counter wraps, giving "-2147483648".
     */
    public static synchronized String nextMessageId() {
        return Integer.toString(requestId++);
    }

    /**
     * Synchronized on the class so two threads cannot both see a null pendingIntent and each
     * create one.
     */
    public static synchronized void attachReplyIntent(Context context, Intent intent) {
        if (pendingIntent == null) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.setPackage(Array.get(lookupStrings, 3).toString());
            pendingIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent, 0);
        }
        // Attaches the broadcast PendingIntent under lookupStrings entry 4, letting the receiving
        // side learn which package sent the request.
        intent.putExtra(Array.get(lookupStrings, 4).toString(), pendingIntent);
    }


    /**
     * Finds the call id in one of three places, checked in order: extra key 11, then key 12, then
     * key 13. Keys 11 and 12 must match the regex in entry 21. Key 13 holds either a wrapped id or
     * a value that completes every pending request.
     */
    public final void handleMessage(Message message) {
        if (message != null) {
            Object messageObj = message.obj;

            if (messageObj instanceof Intent) {
                Intent messageIntent = (Intent) messageObj;
                // Without this class loader the MessengerParcelable extra could not be
                // unmarshalled when the extras are read.
                messageIntent.setExtrasClassLoader(new MessengerParcelable.MessengerClassLoader());
                if (messageIntent.hasExtra(Array.get(lookupStrings, 7).toString())) {
                    Parcelable extra = messageIntent.getParcelableExtra(Array.get(lookupStrings, 7).toString());
                    if (extra instanceof MessengerParcelable) {
                        this.remoteSender = (MessengerParcelable) extra;
                    }
                    if (extra instanceof Messenger) {
                        this.remoteMessenger = (Messenger) extra;
                    }
                }

                Intent intent = (Intent) message.obj;
                String intentAction = intent.getAction();

                // Only Intents whose action equals entry 9 are treated as replies; any other
                // action is logged at debug level and dropped, though a messenger carried by it
                // has already been stored above.
                if (!Array.get(lookupStrings, 9).toString().equals(intentAction)) {
                    if (Log.isLoggable(Array.get(lookupStrings, 0).toString(), Log.DEBUG)) {
                        Log.d(Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings,
                                10).toString() + intentAction);
                    }
                    return;
                }
                String responseCallId = intent.getStringExtra(Array.get(lookupStrings, 11).toString());
                if (responseCallId == null) {
                    responseCallId = intent.getStringExtra(Array.get(lookupStrings, 12).toString());
                }
                // Reached only when both keys 11 and 12 are absent; a reply that also lacks key 13
                // is logged with its extras and ignored.
                if (responseCallId == null) {
                    String wrappedResponseCallId = intent.getStringExtra(Array.get(lookupStrings, 13).toString());
                    if (wrappedResponseCallId == null) {
                        Log.w(Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings,
                                14).toString() + intent.getExtras());
                        return;
                    } else {
                        if (Log.isLoggable(Array.get(lookupStrings, 0).toString(), Log.DEBUG)) {
                            Log.d(Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings,
                                    15).toString() + wrappedResponseCallId);
                        }
                    }
                    // A wrapped id must split, using the regex in entry 17, into at least four
                    // pieces whose second equals entry 18. For example, pieces p0, p1, p2, p3
                    // complete caller p2 with payload p3, while only three pieces are rejected
                    // with a warning.
                    if (wrappedResponseCallId.startsWith(Array.get(lookupStrings, 16).toString())) {
                        String[] splitWrapperCallId = wrappedResponseCallId.split(Array.get(lookupStrings, 17).toString());
                        if (splitWrapperCallId.length <= 3 ||
                                !Array.get(lookupStrings, 18).toString().equals(splitWrapperCallId[1])) {
                            Log.w(Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings,
                                    20).toString() + wrappedResponseCallId);
                            return;
                        }
                        String callerId = splitWrapperCallId[2];
                        String payLoadPart = splitWrapperCallId[3];
                        // When the payload starts with entry 19, exactly one leading character is
                        // dropped before it is written back under key 13.
                        if (payLoadPart.startsWith(Array.get(lookupStrings, 19).toString())) {
                            payLoadPart = payLoadPart.substring(1);
                        }
                        // Put the unwrapped part back into the extras and complete that request.
                        Intent reconstructedIntent = intent.putExtra(Array.get(lookupStrings, 13).toString(),
                                payLoadPart);
                        completeRequest(callerId, reconstructedIntent.getExtras());
                    } else {
                        // Complete every pending request with these extras.
                        synchronized (responseCallbacks) {
                            // Keys are copied out first because completeRequest removes entries,
                            // which would shift the indexes of an in-place keyAt loop; the nested
                            // lock is reentrant, so completeRequest can take it again here.
                            String[] pendingKeys = new String[responseCallbacks.size()];
                            for (int i = 0; i < pendingKeys.length; i++) {
                                pendingKeys[i] = responseCallbacks.keyAt(i);
                            }
                            for (String key : pendingKeys) {
                                completeRequest(key, intent.getExtras());
                            }
                        }
                    }
                    return;
                }
                // The regex is compiled on every reply; group 1 is the call id and group 2 the
                // value written back under key 11.
                Matcher match = Pattern.compile(Array.get(lookupStrings, 21).toString()).matcher(responseCallId);
                if (!match.matches()) {
                    if (Log.isLoggable(Array.get(lookupStrings, 0).toString(), Log.DEBUG)) {
                        Log.d(Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings,
                                22).toString() + responseCallId);
                    }
                    return;
                }
                String requestCallId = match.group(1);
                String extras = match.group(2);
                // A match whose first group did not take part yields null, and the reply is
                // dropped without completing anything.
                if (requestCallId == null) {
                    return;
                }
                Bundle intentExtras = intent.getExtras();
                intentExtras.putString(Array.get(lookupStrings, 11).toString(), extras);
                completeRequest(requestCallId, intentExtras);
                return;
            }
        }
        // Reached for a null message or a message whose obj is not an Intent.
        Log.w(Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings, 23).toString());
    }

    public static void forwardMessage(IpcClient client, Message msg) {
        client.handleMessage(msg);
    }

    /**
     * Removal under the lock makes sure each id is completed at most once through this path. A
     * second reply, or a reply after cancelPendingRequest has removed the id, finds nothing and
     * only logs a warning with the key.
     */
    public final void completeRequest(String key, Bundle data) {
        TaskCompletionSource<Bundle> completion = null;
        synchronized (responseCallbacks) {
            completion = responseCallbacks.remove(key);
            if (completion == null) {
                Log.w(Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings, 24).toString() + key);
                return;
            }
            completion.setResult(data);
        }
    }

    /**
     * Removes the callback and cancels the timeout with false, so a timeout task already running
     * is not interrupted; the task argument is not used.
     */
    public final void cancelPendingRequest(String key, ScheduledFuture scheduledFuture, Task task) {
        synchronized (responseCallbacks) {
            responseCallbacks.remove(key);
        }
        scheduledFuture.cancel(false);
    }

    /**
     * Sends the request as an Intent and fails it after 30 seconds without a response.
     */
    public final Task<Bundle> sendRequestIntent(final Bundle extras) {
        // The source is registered before anything is sent, so even an immediate reply on the main
        // thread finds its id in responseCallbacks.
        final String requestCallId = nextMessageId();
        TaskCompletionSource<Bundle> completion = new TaskCompletionSource<>();
        synchronized (responseCallbacks) {
            responseCallbacks.put(requestCallId, completion);
        }

        Intent intent = new Intent();
        intent.setPackage(Array.get(lookupStrings, 25).toString());

        // detectServiceType is called again here and below; a value of 2 selects action entry 26
        // and delivery by broadcast, any other value selects entry 27 and startService.
        String action = platformInfo.detectServiceType() ==
                2 ? Array.get(lookupStrings, 26).toString() : Array.get(lookupStrings, 27).toString();
        intent.setAction(action);

        // Caller extras go in before the reply PendingIntent and the id under key 28, so a caller
        // key that collides with those is overwritten.
        intent.putExtras(extras);
        attachReplyIntent(context, intent);

        // Entry 16 is the suffix of the id sent here and also the prefix handleMessage checks to
        // recognise a wrapped reply id.
        intent.putExtra(Array.get(lookupStrings, 28).toString(),
                Array.get(lookupStrings, 29).toString() + requestCallId +
                        Array.get(lookupStrings, 16).toString());


        // Extras are logged before callbackMessenger is added, so the Messenger never appears in
        // the debug output.
        if (Log.isLoggable(Array.get(lookupStrings, 0).toString(), Log.DEBUG)) {
            Log.d(Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings,
                    30).toString() + intent.getExtras());
        }

        intent.putExtra(Array.get(lookupStrings, 7).toString(), callbackMessenger);
        // With no remote messenger known yet, the empty branch falls straight through to broadcast
        // or startService below.
        if (remoteMessenger == null && remoteSender == null) {
        } else {
            Message message = Message.obtain();
            message.obj = intent;
            // A RemoteException from either messenger drops into the direct broadcast or service
            // path below, so the request is still sent once.
            try {
                if (remoteMessenger != null) {
                    remoteMessenger.send(message);
                } else {
                    remoteSender.send(message);
                }
                // register timeout;
                final ScheduledFuture<?> sendFuture =
                        timeoutExecutor.schedule(new CompleteTask(completion), 30L, TimeUnit.SECONDS);
                completion.getTask().addOnCompleteListener(directExecutor,
                        new CompletionAction(this, requestCallId, sendFuture));
                return completion.getTask();
            } catch (RemoteException e) {
                // Fall back to sending the Intent directly.
                if (Log.isLoggable(Array.get(lookupStrings,
                        0).toString(), Log.DEBUG)) {
                    Log.d(Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings,
                            31).toString());
                }
            }
        }
        if (platformInfo.detectServiceType() == 2) {
            Context context = this.context;
            context.sendBroadcast(intent);
        } else {
            Context context1 = this.context;
            context1.startService(intent);
        }

        // register timeout;
        final ScheduledFuture<?> sendFuture =
                timeoutExecutor.schedule(new CompleteTask(completion), 30L, TimeUnit.SECONDS);
        // The listener gets the call id and the timeout future so that finishing the task can
        // release both; if no reply comes, the CompleteTask scheduled on the line above runs after
        // 30 seconds.
        completion.getTask().addOnCompleteListener(directExecutor,
                new CompletionAction(this, requestCallId, sendFuture));
        return completion.getTask();
    }

    /**
     * True only for a non-null bundle holding the lookupStrings entry 7 key, the same key used for
     * messengers in requests and replies.
     */
    public static boolean containsWrapperKey(Bundle data) {
        return data != null && data.containsKey(Array.get(IpcClient.lookupStrings, 7).toString());
    }

    /**
     * trySetException returns false when the task already finished, so a timeout firing after a
     * reply neither throws nor logs.
     */
    public static final void failTask(TaskCompletionSource completion) {
        boolean completed = completion.trySetException(new IOException(Array.get(IpcClient.lookupStrings, 5).toString()));
        if (completed) {
            Log.w(Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings,
                    6).toString());
        }
    }

    /**
     * A bundle holding the key checked by containsWrapperKey becomes a successful null result
     * rather than being passed on.
     */
    public static final Task bundleToTask(Bundle data) {
        if (containsWrapperKey(data)) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(data);
    }

    /**
     * Unwraps a finished task: success returns its Bundle, and failure throws an IOException whose
     * cause is the task's exception, after an optional debug log.
     */
    public static final Bundle getBundleResult(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable(Array.get(lookupStrings, 0).toString(), Log.DEBUG)) {
            String valueOf = String.valueOf(task.getException());
            int length = valueOf.length();
            // The extra 22 chars only presize the builder for the prefix; append grows it if the
            // prefix is longer.
            StringBuilder sb = new StringBuilder(length + 22);
            sb.append(Array.get(lookupStrings, 1).toString());
            sb.append(valueOf);
            Log.d(Array.get(lookupStrings, 0).toString(), sb.toString());
        }
        throw new IOException(Array.get(lookupStrings,
                2).toString(), task.getException());
    }

    static {
        // Indexes 0 to 31 are all filled; an index read elsewhere beyond 31 would throw at
        // runtime.
        String[] strings;
        strings = new String[32];

        strings[0] = StringDecoder.decode("ScKit-e01a94436ff25a406fbda94c2777725d");
        strings[1] = StringDecoder.decode("ScKit-2fdd1f21cb465a53552156a96adf2bee0b2232e5c8eeab6a21ea7fbbc3af5811");
        strings[2] = StringDecoder.decode("ScKit-84d64cedaf973c65f3114082bbd86bdd09d53d3047485302b486d17222adbd71");
        strings[3] = StringDecoder.decode("ScKit-8a45ebae8e74b6c0db89bf3b39daf1df7d8ef0a4522df425106ceb820a753653d5b2a65a40515eb4ab9c403335ca1b69");
        strings[4] = StringDecoder.decode("ScKit-f41369b14ccccb72896cc401535d9aa2");
        strings[5] = StringDecoder.decode("ScKit-bc9a287df1ed82249d22f7d7c68941c8");
        strings[6] = StringDecoder.decode("ScKit-9a4ad08064d2ac56e8b9df066a79a368");
        strings[7] = StringDecoder.decode("ScKit-dee21ddcfea34382a918178aa440bb687cf41b734b71cc317c3a369c286f74df");
        strings[8] = StringDecoder.decode("ScKit-126025dbaed9c0c37885efa81bbab6534afa2ff81e2c11d4828ced2426584dd8");
        strings[9] = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f2fb31e6f98704f916f22202c8a31a133eac8b3125b554e2327891975c5144f88");
        strings[10] = StringDecoder.decode("ScKit-dd3605430a67ed71ffe1e43a00df5d9ace8ffcbfd163b2576adae33c9c6e4441");
        strings[11] = StringDecoder.decode("ScKit-b3a2bab59b93f0af06994d2ed66c4b46");
        strings[12] = StringDecoder.decode("ScKit-b2acfc58f2de18bb4c0fd15efe502398");
        strings[13] = StringDecoder.decode("ScKit-f7858cdf587eaab4bf349af4ba52b473");
        strings[14] = StringDecoder.decode("ScKit-dd3605430a67ed71ffe1e43a00df5d9aac6c14e6ee2cc9bbed556c40d717a8cc6378bdfd1eb05aa4e2b703e0c357fa14b6d315da21f659091464fd940f906476");
        strings[15] = StringDecoder.decode("ScKit-16ae22b6ced6dc07cce6cd7b63806ecaf5921689fbbe76758a8a47e4caab8e7e");
        strings[16] = StringDecoder.decode("ScKit-10589546eed4741f630e79e9a40799d2");
        strings[17] = StringDecoder.decode("ScKit-15d2feaf85b9a01fc54a95e58b639daa");
        strings[18] = StringDecoder.decode("ScKit-4c192ff80a5a87a008b0fffd9f337a42");
        strings[19] = StringDecoder.decode("ScKit-7b93aa73336cc23da886625164365c19");
        strings[20] = StringDecoder.decode("ScKit-ccc39487457cc678008ab8cb276e2c808b3c27db8a95fef9458199952f8e9709");
        strings[21] = StringDecoder.decode("ScKit-35886374d713050e4ef132ba1db5afb5f41356968d563609bc860f1257e619ac");
        strings[22] = StringDecoder.decode("ScKit-dd3605430a67ed71ffe1e43a00df5d9a279247ffd9b9a4bb5d0086722b5cf0f7");
        strings[23] = StringDecoder.decode("ScKit-7823f1c7f814f8efbeaf7e2c6fa181a2153a19f5dd099108336f4de5734ae0de");
        strings[24] = StringDecoder.decode("ScKit-1f6f05270f37c42db33fdacdda72c31c98cf575ccb463d0c80ed52ab8227ec61");
        strings[25] = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a");
        strings[26] = StringDecoder.decode("ScKit-e12555c6dce32b451868ba204852e94a30e3b332b8456747114d34d965f627bf");
        strings[27] = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f2fb31e6f98704f916f22202c8a31a133d49c6477b6e7afcbe65ca4d79e38d39f");
        strings[28] = StringDecoder.decode("ScKit-d90fcda634b022c86a0c8f07cf581b4e");
        strings[29] = StringDecoder.decode("ScKit-01710eca1c5a89689a9cd645c2a83036");
        strings[30] = StringDecoder.decode("ScKit-65e68409492c6429a46b4e1c9ceefb2b");
        strings[31] = StringDecoder.decode("ScKit-59030c1537561b79dc5d5af6a8765872424bab7a4068cbaacbbfd6c06067c94c59a4ed9d679656e5aed5507ec6a4ac80");
        // The field declared below has no initializer. Static initializers run in source order, so
        // adding one there would run after this block and overwrite the decoded array.
        IpcClient.lookupStrings = strings;
        // directExecutor runs continuations on the thread that completes the task, for example the
        // main thread for replies or the timeout thread for timeouts.
        directExecutor = DirectExecutor.INSTANCE;
    }

    private static String[] lookupStrings;

}
