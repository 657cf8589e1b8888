/*
 * Drives one cast device through GoogleApi: each public request queues a doWrite whose callback
 * object is given this client and the request's arguments, and the instance methods here check the
 * connection state f before calling CastService. Waiting tasks live in three shared places: the
 * single launch or join slot i under l, the single stop slot j under m, and the map w of message
 * tasks keyed by ids from k. Public static helpers forward outside calls to the instance methods
 * that complete those tasks or apply device updates. Status and text updates are compared with
 * cached fields, and only changes, or a pass forced by g or h, reach y. k() and e() must use the
 * same listener key, and b0() resets the caches to values that make the next update count as a
 * change.
 */
package cast.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.cast.media.CastService;
import app.cast.media.CastServiceClient;
import app.cast.media.CastUtils;
import app.cast.media.DeviceStatus;
import app.cast.media.SessionCallbackStub;
import app.cast.media.TaggedLogger;
import app.cast.media.TextValue;
import app.service.connection.Preconditions;
import app.strings.StringDecoder;
import c.g.a.c.d.b0;
import c.g.a.c.d.d_2;
import c.g.a.c.d.e0;
import c.g.a.c.d.e_2;
import c.g.a.c.d.f0;
import c.g.a.c.d.y1;
import concurrent.executor.LooperHandler;

@SuppressLint("UseSparseArrays")
public final class CastClientImpl extends GoogleApi<e_2.c_2> implements y1 {
    /**
     * Set once in the static block; the logger argument, the Api name and every message text are
     * read from it by index.
     */
    private static String[] strings;
    /**
     * One logger shared by all instances, built from table entry 0.
     */
    public static final TaggedLogger a;
    public static final Api.AbstractClientBuilder<CastServiceClient, e_2.c_2> b;
    /**
     * Built once from table entry 1, b and a fresh client key; every constructor passes it to
     * GoogleApi.
     */
    public static final Api<e_2.c_2> c_4;
    /**
     * When true, the next y(DeviceStatus) call fires each change callback once even if nothing
     * changed; set by setConnectionReady, cleared at the end of y().
     */
    public boolean g;
    /**
     * When true, the next x(TextValue) call notifies y even for unchanged text; set by
     * setSessionActive, cleared at the end of x().
     */
    public boolean h;
    /**
     * The one waiting launch or join task: F sets it, j(result) completes it, S(code) fails it,
     * and all three empty it.
     */
    public TaskCompletionSource<CastSessions.SessionInfo> i;
    /**
     * The one waiting stop task: executeCall sets it and V(code) completes or fails it, then
     * empties it.
     */
    public TaskCompletionSource<Status> j;
    /**
     * Last application metadata seen in y(); setApplicationMetadata can also set it, and b0()
     * clears it.
     */
    public d_2 n;
    /**
     * Last status text seen in x(); setSessionId sets it directly and b0() clears it.
     */
    public String o;
    /**
     * Last accepted volume; getVolume returns it, and sendBoolean and sendDouble send it along
     * with their value.
     */
    public double p;
    public boolean q;
    /**
     * Last activeInputState; b0() sets it to -1.
     */
    public int r_2;
    /**
     * Last standbyState; b0() sets it to -1.
     */
    public int s;
    /**
     * Last pairs value from a device status; stored only, never reported.
     */
    public PairHolder t;
    /**
     * Created with this client; k() registers it and l() unregisters it through e(d).
     */
    public final CastDeviceListener d = new CastDeviceListener(this);
    /**
     * l guards i.
     */
    public final Object l = new Object();
    /**
     * m guards j.
     */
    public final Object m = new Object();
    /**
     * Single add and get calls lock the list, but iterating it still needs a synchronized block on
     * z.
     */
    public final List<CastChannel> z = Collections.synchronizedList(new ArrayList<>());
    /**
     * Taken from options.b; x() and y() check it for null before their change callbacks.
     */
    public final e_2.d_2 y;
    /**
     * Taken from options.a; c0() reads its capability flags and model name.
     */
    public final CastDevice v;
    /**
     * Pending message tasks keyed by request id, guarded by w's own monitor in i().
     */
    public final Map<Long, TaskCompletionSource<Void>> w;
    /**
     * Namespace callbacks, always accessed under x's own monitor: v() adds, o() removes one, Z()
     * clears all.
     */
    public final Map<String, CastSessions.DeviceSessionListener> x;
    /**
     * Message id counter; incrementAndGet keeps ids unique across threads.
     */
    public final AtomicLong k;
    /**
     * Connection state: b() requires Constants.TWO and a0() rejects Constants.ONE; only
     * setConnectionState changes it after construction.
     */
    public int f;
    /**
     * Step value, first taken from c0() and later replaced by any non-NaN status.volumeStep.
     */
    public double u;
    public final Handler e;

    static {
        // Decode the protected string table once at class load.
        String[] obfuscatedStrings = {"ScKit-ad423e48ab59089c7ea6afe693ae3813", "ScKit-bcd0b59dd208d875f7bb83ec4c35da6d",
                "ScKit-e11a67b8333ccb87a3c6a3f1832bf2b57efdc26617799da968db5850e5aa8254",
                "ScKit-3bad318e3476eba73259962801cab07384d1641d44a8e9009567e4b5fa3db12d",
                "ScKit-f40ab4a35a72d87991a9c8300d2ba58200912216942b36314cf79511f44c0908d31437bddeab70135a61774de054af20",
                "ScKit-62f6d0d7c3d5656949c907619712d7094def2a57eb8867b84bfe851b509ca57b",
                "ScKit-d3db547bea709b3b42ab714fcf54bba44e4d2f5f2b6ead17f7fe9285fde852fe",
                "ScKit-cf5b4a722ca2bc5315023b0f124631157cf41b734b71cc317c3a369c286f74df",
                "ScKit-ea2c3ff8f21d73acbe9c646059730a4dbde159bb4c0b886ddc67c43554e6018f",
                "ScKit-3f7d04e3cea26e8b6d937795f7be999ec6fb695450f457d237233d2a4945d4f4",
                "ScKit-39c8e698522510bddc4146d73d7a5f22f1421f994737b3528c4701d1c121fc2130cb32de992cf9ea0944e96a2d17957ed5b2a65a40515eb4ab9c403335ca1b69",
                "ScKit-c0fa93c7a1a7d2883b0eddada732bd849f936a6d14dde497e82c1bbfd424b408e1e1f3466ad77292673d14b6d7606f17",
                "ScKit-2b6bf239f437e95a1aac219c0b6c8fb07bee85008f850f719c940b9734a930beef2c927df7c37687c2676141434731e0",
                "ScKit-a9428926df945a5d5919db111bac9f7f0ba58459f03d9fafa2aef207f0b3427665f6bd9629d0f26293d88edf7697f94d",
                "ScKit-8ed334abcb8bb1ee27522872a0f3249bb6d315da21f659091464fd940f906476",
                "ScKit-4dc457cc0a2749bdd0fd604668c7894e62a8f9eb5f4c7984cefa8cc0447851a3173bef16c80a2e0c1f37a5d2379f9b50",
                "ScKit-682fd65fbed0a096c72618eff24938b716c32573a78552c2775108466664df3e4fc05477bb0b92c4224e2a48c3e7a4fc7cf41b734b71cc317c3a369c286f74df",
                "ScKit-4797215d70eb63a223a511c7a00b87ad8a41b0e3c2df1ff2deed052a4d237a80b386ba0f578010b7c45b800d926a67c4021e144877dfd9d249025639766f1012",
                "ScKit-fe5fb63c028592b98b65b9f9c3dc247615a090b6ac9858bfd181943a69bb67b2c8b8d2077726dab25dc1baf04d996381ccdd9c15d3dc3e558087df87a253b6d8"};
        // Nineteen slots, one per encoded entry.
        String[] decryptedStrings = new String[19];
        decryptedStrings[1] = StringDecoder.decode(obfuscatedStrings[1]);
        decryptedStrings[8] = StringDecoder.decode(obfuscatedStrings[8]);
        decryptedStrings[10] = StringDecoder.decode(obfuscatedStrings[10]);
        decryptedStrings[11] = StringDecoder.decode(obfuscatedStrings[11]);
        decryptedStrings[5] = StringDecoder.decode(obfuscatedStrings[5]);
        decryptedStrings[0] = StringDecoder.decode(obfuscatedStrings[0]);
        decryptedStrings[13] = StringDecoder.decode(obfuscatedStrings[13]);
        decryptedStrings[15] = StringDecoder.decode(obfuscatedStrings[15]);
        decryptedStrings[18] = StringDecoder.decode(obfuscatedStrings[18]);
        decryptedStrings[16] = StringDecoder.decode(obfuscatedStrings[16]);
        decryptedStrings[17] = StringDecoder.decode(obfuscatedStrings[17]);
        decryptedStrings[2] = StringDecoder.decode(obfuscatedStrings[2]);
        decryptedStrings[12] = StringDecoder.decode(obfuscatedStrings[12]);
        decryptedStrings[6] = StringDecoder.decode(obfuscatedStrings[6]);
        decryptedStrings[4] = StringDecoder.decode(obfuscatedStrings[4]);
        decryptedStrings[9] = StringDecoder.decode(obfuscatedStrings[9]);
        decryptedStrings[14] = StringDecoder.decode(obfuscatedStrings[14]);
        decryptedStrings[7] = StringDecoder.decode(obfuscatedStrings[7]);
        decryptedStrings[3] = StringDecoder.decode(obfuscatedStrings[3]);
        // strings must be assigned before entries 0 and 1 are read for a and c_4. Each index is
        // filled from the same index, so decode order does not matter.
        strings = decryptedStrings;
        String loggerArgument = Array.get(strings, 0).toString();
        a = new TaggedLogger(loggerArgument);
        // b must be built before the Api below, which holds it.
        b = new CastClientFactory();
        // A fresh key per class load, so every instance shares the key held by c_4.
        Api.ClientKey<CastServiceClient> clientKey = new Api.ClientKey<>();
        String apiArgument = Array.get(strings, 1).toString();
        c_4 = new Api<>(apiArgument, b, clientKey);
    }

    /**
     * f starts at Constants.ONE, so every sender fails b() and a0() fails, until
     * setConnectionState changes it.
     */
    public CastClientImpl(Context context, e_2.c_2 options) {
        // Java requires super first, so GoogleApi receives context and options before the null
        // checks below run.
        super(context, c_4, options, GoogleApi.Settings.DEFAULT_SETTINGS);
        Preconditions.checkNotNullMessage(context, Array.get(strings, 2).toString());
        Preconditions.checkNotNullMessage(options, Array.get(strings, 3).toString());
        // Both fields read from options, which the check above has already required to be
        // non-null.
        y = options.b;
        v = options.a;
        w = new HashMap<>();
        x = new HashMap<>();
        // Starts at 0, so the first request id is 1.
        k = new AtomicLong(0L);
        f = Constants.ONE;
        u = c0();
        // Uses the client's looper, so posted work runs on the same thread as the client.
        e = new LooperHandler(getLooper());
    }

    /**
     * Forwards the reply status for one message id to i(), which completes the matching task in w.
     */
    public static void updateMediaProgress(CastClientImpl client, long requestId, int statusCode) {
        client.i(requestId, statusCode);
    }

    public static void deliverResult(CastClientImpl client, CastSessions.SessionInfo result) {
        client.j(result);
    }

    public static void dispatchTextValue(CastClientImpl client, TextValue status) {
        client.x(status);
    }

    public static void handleDeviceStatus(CastClientImpl client, DeviceStatus status) {
        client.y(status);
    }

    /**
     * The flag is set to true whatever value is passed, so the next status update notifies the
     * listener.
     */
    public static boolean setConnectionReady(CastClientImpl client, boolean value) {
        client.g = true;
        return true;
    }

    public static e_2.d_2 getPendingCallback(CastClientImpl client) {
        return client.y;
    }

    /**
     * Asks the service to disconnect, then completes the task with null; if the remote call
     * throws, the task is left untouched and the exception propagates.
     */
    public static final void completeTask(CastServiceClient serviceClient, TaskCompletionSource source) throws RemoteException {
        ((CastService) serviceClient.getService()).disconnect();
        source.setResult(null);
    }

    public static void setStatusCode(CastClientImpl client, int statusCode) {
        client.V(statusCode);
    }

    /**
     * Same as L: h becomes true whatever value is passed, forcing the next text notification.
     */
    public static boolean setSessionActive(CastClientImpl client, boolean value) {
        client.h = true;
        return true;
    }

    /**
     * Sets the state that gates b() and a0() and returns the value given.
     */
    public static int setConnectionState(CastClientImpl client, int state) {
        client.f = state;
        return state;
    }

    public static CastDevice getCastDevice(CastClientImpl client) {
        return client.v;
    }

    /**
     * Asks the service for a status update, then completes the task with true.
     */
    public static final void T(CastServiceClient serviceClient, TaskCompletionSource source) throws RemoteException {
        ((CastService) serviceClient.getService()).requestStatus();
        source.setResult(Boolean.TRUE);
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List getListeners(CastClientImpl client) {
        return client.z;
    }

    /**
     * Every failed task in this class gets its exception here; for example, W(2002) carries a
     * Status with code 2002.
     */
    public static ApiException W(int statusCode) {
        return ApiExceptionUtil.fromStatus(new Status(statusCode));
    }

    public static void beginDisconnect(CastClientImpl client) {
        client.Z();
    }

    public static void resetState(CastClientImpl client) {
        client.b0();
    }

    public static Handler getHandler(CastClientImpl client) {
        return client.e;
    }

    /**
     * Replacing n here sends no notification, and a later status with equal metadata then calls no
     * c() either.
     */
    public static d_2 setApplicationMetadata(CastClientImpl client, d_2 metadata) {
        client.n = metadata;
        return metadata;
    }

    public static TaggedLogger getLogger() {
        return a;
    }

    public static Task applyPendingState(CastClientImpl client, SessionCallbackStub listener) {
        return client.e(listener);
    }

    /**
     * Sets o directly, so a later text equal to it counts as unchanged in x().
     */
    public static String setSessionId(CastClientImpl client, String value) {
        client.o = value;
        return value;
    }

    public static void setActiveState(CastClientImpl client, int statusCode) {
        client.S(statusCode);
    }

    /**
     * Sends one message and leaves its task in w until i() completes it with the reply's status.
     */
    public final void invokeRequest(RequestSource payload, String namespace, String message, CastServiceClient serviceClient, TaskCompletionSource source) {
        // Each message gets a fresh id from k, starting at 1, so replies can be matched to the
        // task that sent them.
        long requestId = k.incrementAndGet();
        // Runs after the id is taken, so a call rejected here still uses up one id.
        b();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The task is stored before the remote call so a reply that arrives quickly through
            // i() can still find it.
            w.put(requestId, source);
            // A null payload is sent with sendMessage; otherwise the payload's target string goes
            // to sendMessageTo.
            if (payload == null) {
                ((CastService) serviceClient.getService()).sendMessage(namespace, message, requestId);
                return;
            }
            ((CastService) serviceClient.getService()).sendMessageTo(namespace, message, requestId, (String) payload.getTarget());
            return;
        } catch (RemoteException exception) {
            // If the call fails, the entry is dropped so no reply is ever expected for this id,
            // and the task fails with the exception.
            w.remove(Long.valueOf(requestId));
            source.setException(exception);
            return;
        }
    }

    /**
     * Only one launch or join task can wait at a time. A newer one fails the older one with 2002
     * before replacing it.
     */
    public final void F(TaskCompletionSource<CastSessions.SessionInfo> source) {
        synchronized (l) {
            if (this.i != null) {
                S(2002);
            }
            // S has already emptied the slot, so the new task is the one kept.
            this.i = source;
            return;
        }
    }

    /**
     * Registration step: the namespace's remote channel is always dropped first, then
     * re-registered only for a non-null callback, so a null callback leaves it unregistered.
     */
    public final void sendNamed(String namespace, CastSessions.DeviceSessionListener callback, CastServiceClient serviceClient, TaskCompletionSource source) throws RemoteException {
        // Throws before any remote call while f is still ONE.
        a0();
        ((CastService) serviceClient.getService()).unregisterChannel(namespace);
        if (callback != null) {
            ((CastService) serviceClient.getService()).registerChannel(namespace);
        }
        source.setResult(null);
    }

    /**
     * Sends the options for id, then parks the task in i; if applyOptions throws, F is never
     * reached and any older waiting task stays.
     */
    public final void handleRequest(String id, SessionOptions options, CastServiceClient serviceClient, TaskCompletionSource source) throws RemoteException {
        b();
        ((CastService) serviceClient.getService()).applyOptions(id, options);
        F(source);
    }

    /**
     * Only one stop task can wait at a time. A second request while one is pending fails at once
     * with 2001 and leaves the first in place.
     */
    public final void executeCall(String id, CastServiceClient serviceClient, TaskCompletionSource source) throws RemoteException {
        b();
        ((CastService) serviceClient.getService()).stopSession(id);
        synchronized (m) {
            if (j != null) {
                source.setException(W(2001));
                return;
            }
            j = source;
            return;
        }
    }

    /**
     * Same flow as handleRequest, but sends id, sessionId and joinOptions through
     * requestWithCount.
     */
    public final void dispatch(String id, String sessionId, CountValue joinOptions, CastServiceClient serviceClient, TaskCompletionSource source) throws RemoteException {
        b();
        ((CastService) serviceClient.getService()).requestWithCount(id, sessionId, joinOptions);
        F(source);
    }

    /**
     * The current volume p and mute flag q are sent along with the new mute setting.
     */
    public final void sendBoolean(boolean muted, CastServiceClient serviceClient, TaskCompletionSource source) throws RemoteException {
        ((CastService) serviceClient.getService()).setMute(muted, p, q);
        source.setResult(null);
    }

    /**
     * Fails the pending launch or join task, if any, and always empties the slot so the next
     * request is not failed with 2002.
     */
    public final void S(int statusCode) {
        synchronized (l) {
            TaskCompletionSource<CastSessions.SessionInfo> pending = this.i;
            if (pending != null) {
                // For example, S(2002) called from F fails the older task with an ApiException
                // carrying 2002.
                pending.setException(W(statusCode));
            }
            this.i = null;
            return;
        }
    }

    /**
     * Does nothing if no stop task is pending. Status 0 succeeds with Status(0); any other code
     * fails, then the slot is cleared.
     */
    public final void V(int statusCode) {
        synchronized (m) {
            TaskCompletionSource<Status> pending = j;
            if (pending == null) {
                return;
            }
            if (statusCode == 0) {
                pending.setResult(new Status(statusCode));
            } else {
                pending.setException(W(statusCode));
            }
            j = null;
            return;
        }
    }

    /**
     * Empties the namespace callback map under its own lock after logging table entry 4; both
     * beginDisconnect and l() call it.
     */
    public final void Z() {
        a.debug(Array.get(strings, 4).toString());
        synchronized (x) {
            x.clear();
            return;
        }
    }

    /**
     * Requires f to differ from Constants.ONE, its value after construction.
     */
    public final void a0() {
        Preconditions.checkStateMessage(f != Constants.ONE, Array.get(strings, 5).toString());
    }

    /**
     * Requires f to equal Constants.TWO; every call that sends a request checks this first.
     */
    public final void b() {
        Preconditions.checkStateMessage(f == Constants.TWO, Array.get(strings, 6).toString());
    }

    /**
     * r_2 and s start at -1, so the next status with any other value counts as a change and
     * reaches the listener.
     */
    public final void b0() {
        r_2 = -1;
        s = -1;
        n = null;
        o = null;
        p = 0.0;
        // u is recomputed from v rather than zeroed, because c0() depends only on the device.
        u = c0();
        q = false;
        t = null;
    }

    /**
     * Picks the value for u from v's flags. If flag 2048 is set, it is 0.02. If flag 4 is set
     * without flag 1, it is 0.05 only when v.modelName equals table entry 7, otherwise 0.02. In all
     * other cases it is 0.05.
     */
    public final double c0() {
        if (v.hasCapability(2048)) {
            return 0.02;
        }
        // Flags 4 and 1 together skip this branch and give 0.05.
        if (v.hasCapability(4) && !v.hasCapability(1)) {
            String deviceInfo = v.modelName;
            if (Array.get(strings, 7).toString().equals(deviceInfo)) {
                return 0.05;
            }
            return 0.02;
        }
        return 0.05;
    }

    /**
     * Registers the listener under table entry 8 only to get its ListenerKey, then asks GoogleApi
     * to unregister by that key; a null key makes the check throw with table entry 9.
     */
    public final Task<Boolean> e(SessionCallbackStub listener) {
        return doUnregisterEventListener(Preconditions.checkNotNullMessage(registerListener(listener,
                Array.get(strings, 8).toString()).getListenerKey(),
                Array.get(strings, 9).toString()));
    }

    /**
     * Throws through b() unless f is TWO; otherwise returns the last volume taken from a device
     * status.
     */
    @Override
    public final double getVolume() {
        b();
        return p;
    }

    /**
     * The current p and q are sent along with the requested volume.
     */
    public final void sendDouble(double volume, CastServiceClient serviceClient, TaskCompletionSource source) throws RemoteException {
        ((CastService) serviceClient.getService()).setVolume(volume, p, q);
        source.setResult(null);
    }

    /**
     * Looks up and removes the entry under w's lock, so each id completes its task at most once.
     * An unknown or repeated id is ignored. Status 0 succeeds with null; any other code fails with
     * that code.
     */
    public final void i(long requestId, int statusCode) {
        TaskCompletionSource<Void> source;
        synchronized (w) {
            source = w.get(requestId);
            w.remove(Long.valueOf(requestId));
        }
        if (source != null) {
            if (statusCode == 0) {
                source.setResult(null);
                return;
            }
            // For example, a reply (7, 0) completes task 7 with null, and a second (7, 0) finds
            // nothing and does nothing.
            source.setException(W(statusCode));
        }
    }

    /**
     * Completes the pending launch or join task with the result and empties the slot.
     */
    public final void j(CastSessions.SessionInfo result) {
        synchronized (l) {
            TaskCompletionSource<CastSessions.SessionInfo> pending = this.i;
            if (pending != null) {
                pending.setResult(result);
            }
            this.i = null;
            return;
        }
    }

    @Override
    public final Task<Void> k() {
        // The key from table entry 8 must match the one e() uses, or unregistering d would not
        // find this registration.
        ListenerHolder<CastDeviceListener> holder = registerListener(d, Array.get(strings, 8).toString());
        RegistrationMethods.Builder<CastServiceClient, CastDeviceListener> builder = RegistrationMethods.builder();
        f0 registerCall = new f0(this);
        RemoteCall unregisterCall = e0.a;
        return doRegisterEventListener(builder.withHolder(holder).register(registerCall).unregister(unregisterCall).setFeatures(b0.b).build());
    }

    /**
     * The write is queued first; the callbacks are cleared and d is unregistered regardless of
     * that task's outcome.
     */
    @Override
    public final Task<Void> l() {
        // The task is returned as soon as the write is queued, before the write runs.
        Task task = doWrite(TaskApiCall.<CastServiceClient, Void>builder().run(ResultAcceptor.INSTANCE::accept).build());
        Z();
        e(d);
        return task;
    }

    @Override
    public final boolean m() {
        b();
        return q;
    }

    @Override
    public final Task<Void> n(String namespace, String message) {
        CastUtils.validateAppId(namespace);
        // Null or empty messages are rejected here rather than sent.
        if (TextUtils.isEmpty(message)) {
            throw new IllegalArgumentException(Array.get(strings, 12).toString());
        }
        // The limit is 524288 = 512 * 1024 characters of message length, checked before any write
        // is queued.
        if (message.length() > 524288) {
            // For example, a 524289-character message logs this warning and throws, while 524288
            // characters pass.
            TaggedLogger logger = a;
            Object[] args = new Object[0];
            logger.warn(Array.get(strings, 10).toString(), args);
            throw new IllegalArgumentException(Array.get(strings, 11).toString());
        }
        // The message callback gets a null payload here.
        return doWrite(TaskApiCall.<CastServiceClient, Void>builder().run(new MetadataResultAcceptor(this, null, namespace, message)::accept).build());
    }

    @Override
    public final Task<Void> o(String namespace) {
        if (TextUtils.isEmpty(namespace)) {
            throw new IllegalArgumentException(Array.get(strings, 13).toString());
        }
        CastSessions.DeviceSessionListener callback;
        // The callback is removed locally before the write is queued, even if the write later
        // fails.
        synchronized (x) {
            callback = x.remove(namespace);
        }
        // The callback may be null when the namespace was never added with a non-null callback.
        return doWrite(TaskApiCall.<CastServiceClient, Void>builder().run(new StreamCallback(this, callback, namespace)::accept).build());
    }

    @Override
    public final Task<CastSessions.SessionInfo> p(String id, SessionOptions options) {
        return doWrite(TaskApiCall.<CastServiceClient, CastSessions.SessionInfo>builder().run(new BoundResultAcceptor(this, id, options)::accept).build());
    }

    @Override
    public final void q(CastChannel listener) {
        Preconditions.checkNotNull(listener);
        z.add(listener);
    }

    @Override
    public final Task<Void> r(double volume) {
        // Only infinite or NaN volumes are rejected; any finite value, including a negative one,
        // is queued as given.
        if (Double.isInfinite(volume) || Double.isNaN(volume)) {
            // 41 is only the builder's starting capacity; a longer text still fits.
            throw new IllegalArgumentException(new StringBuilder(41)
                    .append(Array.get(strings, 14).toString()).append(volume).toString());
        }
        // A finite volume such as -0.5 passes the check above and is queued unchanged.
        return doWrite(TaskApiCall.<CastServiceClient, Void>builder().run(new DoubleResultCallback(this, volume)::accept).build());
    }

    @Override
    public final Task<Void> s(boolean muted) {
        return doWrite(TaskApiCall.<CastServiceClient, Void>builder().run(new BooleanResultCallback(this, muted)::accept).build());
    }

    @Override
    public final Task<Status> t(String id) {
        return doWrite(TaskApiCall.<CastServiceClient, Status>builder().run(new ResultCallback(this, id)::accept).build());
    }

    @Override
    public final Task<CastSessions.SessionInfo> u(String id, String sessionId) {
        // The write carries id, sessionId and a null fourth argument.
        return doWrite(TaskApiCall.<CastServiceClient, CastSessions.SessionInfo>builder().run(new SetCallbackAdapter(this, id, sessionId, null)).build());
    }

    /**
     * A null callback is never stored, so later removal through o() finds nothing for that
     * namespace.
     */
    @Override
    public final Task<Void> v(String namespace, CastSessions.DeviceSessionListener callback) {
        // If validation throws, nothing has been stored in x yet.
        CastUtils.validateAppId(namespace);
        if (callback != null) {
            synchronized (x) {
                x.put(namespace, callback);
            }
        }
        return doWrite(TaskApiCall.<CastServiceClient, Void>builder().run(new NamedCallback(this, namespace, callback)::accept).build());
    }

    /**
     * Removal step: after a0(), the remote channel is unregistered only when a local callback
     * existed, and the task succeeds either way.
     */
    public final void sendStream(CastSessions.DeviceSessionListener callback, String namespace, CastServiceClient serviceClient, TaskCompletionSource source) throws RemoteException {
        a0();
        if (callback != null) {
            ((CastService) serviceClient.getService()).unregisterChannel(namespace);
        }
        source.setResult(null);
    }

    /**
     * h forces one listener call even if the text is unchanged, and is cleared afterwards.
     */
    public final void x(TextValue status) {
        String statusText = status.getValue();
        boolean changed;
        // For example, with o equal to the new text and h false, no call is made; with h true, d()
        // runs once and h is reset.
        if (!CastUtils.equalsNullSafe(statusText, o)) {
            o = statusText;
            changed = true;
        } else {
            changed = false;
        }
        TaggedLogger logger = a;
        Object[] args = {changed, h};
        logger.debug(Array.get(strings, 15).toString(), args);
        e_2.d_2 listener = this.y;
        if (listener != null && (changed || h)) {
            listener.d();
        }
        h = false;
    }

    /**
     * g forces every listener call below to fire once even when nothing changed. It is cleared
     * only at the end so all three checks see it.
     */
    public final void y(DeviceStatus status) {
        d_2 metadata = status.applicationMetadata;
        if (!CastUtils.equalsNullSafe(metadata, n)) {
            n = metadata;
            // Metadata changes always call c(metadata), and g does not force this call.
            this.y.c(metadata);
        }
        double volume = status.volume;
        boolean changed;
        // Volume counts as changed only when it is not NaN and moves by more than 1e-07. For
        // example, 0.5 to 0.50000005 is not reported.
        if (!Double.isNaN(volume) && Math.abs(volume - p) > 1e-07) {
            p = volume;
            changed = true;
        } else {
            changed = false;
        }
        boolean muted = status.muted;
        // A mute change alone also sets changed, so a single f() call covers both volume and mute.
        if (muted != q) {
            q = muted;
            changed = true;
        }
        TaggedLogger logger = a;
        Object[] args = {changed, g};
        logger.debug(Array.get(strings, 16).toString(), args);
        e_2.d_2 listener = this.y;
        if (listener != null && (changed || g)) {
            listener.f();
        }
        // A NaN step keeps the previous u, which starts from c0().
        double step = status.volumeStep;
        if (!Double.isNaN(step)) {
            u = step;
        }
        int primaryState = status.activeInputState;
        boolean primaryChanged;
        // a() and e() below receive the stored field, which equals the new value after a change.
        if (primaryState != r_2) {
            r_2 = primaryState;
            primaryChanged = true;
        } else {
            primaryChanged = false;
        }
        Object[] primaryArgs = {primaryChanged, g};
        logger.debug(Array.get(strings, 17).toString(), primaryArgs);
        e_2.d_2 primaryListener = this.y;
        if (primaryListener != null && (primaryChanged || g)) {
            primaryListener.a(r_2);
        }
        int secondaryState = status.standbyState;
        boolean secondaryChanged;
        if (secondaryState != s) {
            s = secondaryState;
            secondaryChanged = true;
        } else {
            secondaryChanged = false;
        }
        Object[] secondaryArgs = {secondaryChanged, g};
        logger.debug(Array.get(strings, 18).toString(), secondaryArgs);
        e_2.d_2 secondaryListener = this.y;
        if (secondaryListener != null && (secondaryChanged || g)) {
            secondaryListener.e(s);
        }
        // A changed pairs value is stored only; no listener is told.
        if (!CastUtils.equalsNullSafe(t, status.pairs)) {
            t = status.pairs;
        }
        g = false;
    }
}
