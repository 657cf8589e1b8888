package c.g.a.c.d;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Status;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.strings.StringDecoder;

@SuppressLint("UseSparseArrays")
public final class d0 extends c.g.a.c.f.o.e_2<e_2.c_2> implements y1 {
    private static String[] strings;
    public static final c.g.a.c.d.v.b_2 a;
    public static final c.g.a.c.f.o.a_2.a_3<c.g.a.c.d.v.n0, e_2.c_2> b;
    public static final c.g.a.c.f.o.a_2<e_2.c_2> c_4;
    public boolean g;
    public boolean h;
    public c.g.a.c.o.j_2<e_2.a_2> i;
    public c.g.a.c.o.j_2<Status> j;
    public d_2 n;
    public String o;
    public double p;
    public boolean q;
    public int r_2;
    public int s;
    public z t;
    public final p0 d = new p0(this);
    /**
     * l guards i.
     */
    public final Object l = new Object();
    /**
     * m guards j.
     */
    public final Object m = new Object();
    public final List<a2> z = Collections.synchronizedList(new ArrayList<>());
    public final e_2.d_2 y;
    public final CastDevice v;
    /**
     * Pending message tasks keyed by request id, guarded by w's own monitor in i().
     */
    public final Map<Long, c.g.a.c.o.j_2<Void>> w;
    public final Map<String, e_2.e_3> x;
    public final AtomicLong k;
    public int f;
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
        a = new c.g.a.c.d.v.b_2(loggerArgument);
        b = new q0();
        c.g.a.c.f.o.a_2.g_2 clientKey = c.g.a.c.d.v.m_2.b;
        String apiArgument = Array.get(strings, 1).toString();
        c_4 = new c.g.a.c.f.o.a_2<>(apiArgument, b, clientKey);
    }

    public d0(Context context, e_2.c_2 options) {
        super(context, c_4, options, c.g.a.c.f.o.e_2.a_2.a);
        c.g.a.c.f.q.o_2.j(context, Array.get(strings, 2).toString());
        c.g.a.c.f.q.o_2.j(options, Array.get(strings, 3).toString());
        y = options.b;
        v = options.a;
        w = new HashMap<>();
        x = new HashMap<>();
        // Starts at 0, so the first request id is 1.
        k = new AtomicLong(0L);
        f = z1.a;
        u = c0();
        // Uses the client's looper, so posted work runs on the same thread as the client.
        e = new c.g.a.c.j.c.w0(getLooper());
    }

    public static void A(d0 client, long requestId, int statusCode) {
        client.i(requestId, statusCode);
    }

    public static void B(d0 client, e_2.a_2 result) {
        client.j(result);
    }

    public static void C(d0 client, c.g.a.c.d.v.d_2 status) {
        client.x(status);
    }

    public static void D(d0 client, c.g.a.c.d.v.p0 status) {
        client.y(status);
    }

    /**
     * The flag is set to true whatever value is passed, so the next status update notifies the
     * listener.
     */
    public static boolean L(d0 client, boolean value) {
        client.g = true;
        return true;
    }

    public static e_2.d_2 M(d0 client) {
        return client.y;
    }

    public static final void N(c.g.a.c.d.v.n0 serviceClient, c.g.a.c.o.j_2 source) {
        ((c.g.a.c.d.v.h_2) serviceClient.getService()).disconnect();
        source.c(null);
    }

    public static void O(d0 client, int statusCode) {
        client.V(statusCode);
    }

    /**
     * Same as L: h becomes true whatever value is passed, forcing the next text notification.
     */
    public static boolean P(d0 client, boolean value) {
        client.h = true;
        return true;
    }

    public static int Q(d0 client, int state) {
        client.f = state;
        return state;
    }

    public static CastDevice R(d0 client) {
        return client.v;
    }

    public static final void T(c.g.a.c.d.v.n0 serviceClient, c.g.a.c.o.j_2 source) {
        ((c.g.a.c.d.v.h_2) serviceClient.getService()).J0();
        source.c(Boolean.TRUE);
    }

    public static List U(d0 client) {
        return client.z;
    }

    public static c.g.a.c.f.o.b_2 W(int statusCode) {
        return c.g.a.c.f.q.b_2.a(new Status(statusCode));
    }

    public static void X(d0 client) {
        client.Z();
    }

    public static void Y(d0 client) {
        client.b0();
    }

    public static Handler c(d0 client) {
        return client.e;
    }

    public static d_2 d(d0 client, d_2 metadata) {
        client.n = metadata;
        return metadata;
    }

    public static c.g.a.c.d.v.b_2 d0() {
        return a;
    }

    public static c.g.a.c.o.i_2 f(d0 client, c.g.a.c.d.v.j_2 listener) {
        return client.e(listener);
    }

    public static String g(d0 client, String value) {
        client.o = value;
        return value;
    }

    public static void z(d0 client, int statusCode) {
        client.S(statusCode);
    }

    public final void E(c.g.a.c.j.c.d1 payload, String namespace, String message, c.g.a.c.d.v.n0 serviceClient, c.g.a.c.o.j_2 source) {
        // Each message gets a fresh id from k, starting at 1, so replies can be matched to the
        // task that sent them.
        long requestId = k.incrementAndGet();
        b();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The task is stored before the remote call so a reply that arrives quickly through
            // i() can still find it.
            w.put(requestId, source);
            if (payload == null) {
                ((c.g.a.c.d.v.h_2) serviceClient.getService()).G(namespace, message, requestId);
                return;
            }
            ((c.g.a.c.d.v.h_2) serviceClient.getService()).J(namespace, message, requestId, (String) payload.b());
            return;
        } catch (RemoteException exception) {
            // If the call fails, the entry is dropped so no reply is ever expected for this id,
            // and the task fails with the exception.
            w.remove(Long.valueOf(requestId));
            source.b(exception);
            return;
        }
    }

    /**
     * Only one launch or join task can wait at a time. A newer one fails the older one with 2002
     * before replacing it.
     */
    public final void F(c.g.a.c.o.j_2<e_2.a_2> source) {
        synchronized (l) {
            if (this.i != null) {
                S(2002);
            }
            this.i = source;
            return;
        }
    }

    public final void G(String namespace, e_2.e_3 callback, c.g.a.c.d.v.n0 serviceClient, c.g.a.c.o.j_2 source) {
        a0();
        ((c.g.a.c.d.v.h_2) serviceClient.getService()).o0(namespace);
        if (callback != null) {
            ((c.g.a.c.d.v.h_2) serviceClient.getService()).O1(namespace);
        }
        source.c(null);
    }

    public final void H(String id, h_2 options, c.g.a.c.d.v.n0 serviceClient, c.g.a.c.o.j_2 source) {
        b();
        ((c.g.a.c.d.v.h_2) serviceClient.getService()).A2(id, options);
        F(source);
    }

    /**
     * Only one stop task can wait at a time. A second request while one is pending fails at once
     * with 2001 and leaves the first in place.
     */
    public final void I(String id, c.g.a.c.d.v.n0 serviceClient, c.g.a.c.o.j_2 source) {
        b();
        ((c.g.a.c.d.v.h_2) serviceClient.getService()).a(id);
        synchronized (m) {
            if (j != null) {
                source.b(W(2001));
                return;
            }
            j = source;
            return;
        }
    }

    public final void J(String id, String sessionId, y0 joinOptions, c.g.a.c.d.v.n0 serviceClient, c.g.a.c.o.j_2 source) {
        b();
        ((c.g.a.c.d.v.h_2) serviceClient.getService()).D(id, sessionId, joinOptions);
        F(source);
    }

    /**
     * The current volume p and mute flag q are sent along with the new mute setting.
     */
    public final void K(boolean muted, c.g.a.c.d.v.n0 serviceClient, c.g.a.c.o.j_2 source) {
        ((c.g.a.c.d.v.h_2) serviceClient.getService()).n0(muted, p, q);
        source.c(null);
    }

    /**
     * Fails the pending launch or join task, if any, and always empties the slot so the next
     * request is not failed with 2002.
     */
    public final void S(int statusCode) {
        synchronized (l) {
            c.g.a.c.o.j_2<e_2.a_2> pending = this.i;
            if (pending != null) {
                pending.b(W(statusCode));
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
            c.g.a.c.o.j_2<Status> pending = j;
            if (pending == null) {
                return;
            }
            if (statusCode == 0) {
                pending.c(new Status(statusCode));
            } else {
                pending.b(W(statusCode));
            }
            j = null;
            return;
        }
    }

    public final void Z() {
        a.a(Array.get(strings, 4).toString());
        synchronized (x) {
            x.clear();
            return;
        }
    }

    /**
     * Requires f to differ from z1.a, its value after construction.
     */
    public final void a0() {
        c.g.a.c.f.q.o_2.m(f != z1.a, Array.get(strings, 5).toString());
    }

    /**
     * Requires f to equal z1.b; every call that sends a request checks this first.
     */
    public final void b() {
        c.g.a.c.f.q.o_2.m(f == z1.b, Array.get(strings, 6).toString());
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
        u = c0();
        q = false;
        t = null;
    }

    /**
     * Picks the value for u from v's flags. If flag 2048 is set, it is 0.02. If flag 4 is set
     * without flag 1, it is 0.05 only when v.M() equals table entry 7, otherwise 0.02. In all
     * other cases it is 0.05.
     */
    public final double c0() {
        if (v.O(2048)) {
            return 0.02;
        }
        if (v.O(4) && !v.O(1)) {
            String deviceInfo = v.M();
            if (Array.get(strings, 7).toString().equals(deviceInfo)) {
                return 0.05;
            }
            return 0.02;
        }
        return 0.05;
    }

    public final c.g.a.c.o.i_2<Boolean> e(c.g.a.c.d.v.j_2 listener) {
        return doUnregisterEventListener(c.g.a.c.f.q.o_2.j(registerListener(listener,
                Array.get(strings, 8).toString()).b(),
                Array.get(strings, 9).toString()));
    }

    @Override
    public final double getVolume() {
        b();
        return p;
    }

    /**
     * The current p and q are sent along with the requested volume.
     */
    public final void h(double volume, c.g.a.c.d.v.n0 serviceClient, c.g.a.c.o.j_2 source) {
        ((c.g.a.c.d.v.h_2) serviceClient.getService()).s0(volume, p, q);
        source.c(null);
    }

    /**
     * Looks up and removes the entry under w's lock, so each id completes its task at most once.
     * An unknown or repeated id is ignored. Status 0 succeeds with null; any other code fails with
     * that code.
     */
    public final void i(long requestId, int statusCode) {
        c.g.a.c.o.j_2<Void> source;
        synchronized (w) {
            source = w.get(requestId);
            w.remove(Long.valueOf(requestId));
        }
        if (source != null) {
            if (statusCode == 0) {
                source.c(null);
                return;
            }
            source.b(W(statusCode));
        }
    }

    /**
     * Completes the pending launch or join task with the result and empties the slot.
     */
    public final void j(e_2.a_2 result) {
        synchronized (l) {
            c.g.a.c.o.j_2<e_2.a_2> pending = this.i;
            if (pending != null) {
                pending.c(result);
            }
            this.i = null;
            return;
        }
    }

    @Override
    public final c.g.a.c.o.i_2<Void> k() {
        // The key from table entry 8 must match the one e() uses, or unregistering d would not
        // find this registration.
        c.g.a.c.f.o.n.j_2 holder = registerListener(d, Array.get(strings, 8).toString());
        c.g.a.c.f.o.n.o_2.a_2 builder = c.g.a.c.f.o.n.o_2.a();
        f0 registerCall = new f0(this);
        c.g.a.c.f.o.n.p unregisterCall = e0.a;
        return doRegisterEventListener(builder.e(holder).b(registerCall).d(unregisterCall).c(b0.b).a());
    }

    /**
     * The write is queued first; the callbacks are cleared and d is unregistered regardless of
     * that task's outcome.
     */
    @Override
    public final c.g.a.c.o.i_2<Void> l() {
        c.g.a.c.o.i_2 task = doWrite(c.g.a.c.f.o.n.r.a().b(k0.a).a());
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
    public final c.g.a.c.o.i_2<Void> n(String namespace, String message) {
        c.g.a.c.d.v.a_2.d(namespace);
        // Null or empty messages are rejected here rather than sent.
        if (TextUtils.isEmpty(message)) {
            throw new IllegalArgumentException(Array.get(strings, 12).toString());
        }
        // The limit is 524288 = 512 * 1024 characters of message length, checked before any write
        // is queued.
        if (message.length() > 524288) {
            c.g.a.c.d.v.b_2 logger = a;
            Object[] args = new Object[0];
            logger.g(Array.get(strings, 10).toString(), args);
            throw new IllegalArgumentException(Array.get(strings, 11).toString());
        }
        return doWrite(c.g.a.c.f.o.n.r.a().b(new m0(this, null, namespace, message)).a());
    }

    @Override
    public final c.g.a.c.o.i_2<Void> o(String namespace) {
        if (TextUtils.isEmpty(namespace)) {
            throw new IllegalArgumentException(Array.get(strings, 13).toString());
        }
        e_2.e_3 callback;
        // The callback is removed locally before the write is queued, even if the write later
        // fails.
        synchronized (x) {
            callback = x.remove(namespace);
        }
        return doWrite(c.g.a.c.f.o.n.r.a().b(new i0(this, callback, namespace)).a());
    }

    @Override
    public final c.g.a.c.o.i_2<e_2.a_2> p(String id, h_2 options) {
        return doWrite(c.g.a.c.f.o.n.r.a().b(new l0(this, id, options)).a());
    }

    @Override
    public final void q(a2 listener) {
        c.g.a.c.f.q.o_2.i(listener);
        z.add(listener);
    }

    @Override
    public final c.g.a.c.o.i_2<Void> r(double volume) {
        // Only infinite or NaN volumes are rejected; any finite value, including a negative one,
        // is queued as given.
        if (Double.isInfinite(volume) || Double.isNaN(volume)) {
            // 41 is only the builder's starting capacity; a longer text still fits.
            throw new IllegalArgumentException(new StringBuilder(41)
                    .append(Array.get(strings, 14).toString()).append(volume).toString());
        }
        return doWrite(c.g.a.c.f.o.n.r.a().b(new h0(this, volume)).a());
    }

    @Override
    public final c.g.a.c.o.i_2<Void> s(boolean muted) {
        return doWrite(c.g.a.c.f.o.n.r.a().b(new g0(this, muted)).a());
    }

    @Override
    public final c.g.a.c.o.i_2<Status> t(String id) {
        return doWrite(c.g.a.c.f.o.n.r.a().b(new n0(this, id)).a());
    }

    @Override
    public final c.g.a.c.o.i_2<e_2.a_2> u(String id, String sessionId) {
        return doWrite(c.g.a.c.f.o.n.r.a().b(new o0(this, id, sessionId, null)).a());
    }

    /**
     * A null callback is never stored, so later removal through o() finds nothing for that
     * namespace.
     */
    @Override
    public final c.g.a.c.o.i_2<Void> v(String namespace, e_2.e_3 callback) {
        c.g.a.c.d.v.a_2.d(namespace);
        if (callback != null) {
            synchronized (x) {
                x.put(namespace, callback);
            }
        }
        return doWrite(c.g.a.c.f.o.n.r.a().b(new j0(this, namespace, callback)).a());
    }

    public final void w(e_2.e_3 callback, String namespace, c.g.a.c.d.v.n0 serviceClient, c.g.a.c.o.j_2 source) {
        a0();
        if (callback != null) {
            ((c.g.a.c.d.v.h_2) serviceClient.getService()).o0(namespace);
        }
        source.c(null);
    }

    /**
     * h forces one listener call even if the text is unchanged, and is cleared afterwards.
     */
    public final void x(c.g.a.c.d.v.d_2 status) {
        String statusText = status.I();
        boolean changed;
        if (!c.g.a.c.d.v.a_2.f(statusText, o)) {
            o = statusText;
            changed = true;
        } else {
            changed = false;
        }
        c.g.a.c.d.v.b_2 logger = a;
        Object[] args = {changed, h};
        logger.a(Array.get(strings, 15).toString(), args);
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
    public final void y(c.g.a.c.d.v.p0 status) {
        d_2 metadata = status.t();
        if (!c.g.a.c.d.v.a_2.f(metadata, n)) {
            n = metadata;
            this.y.c(metadata);
        }
        double volume = status.K();
        boolean changed;
        // Volume counts as changed only when it is not NaN and moves by more than 1e-07. For
        // example, 0.5 to 0.50000005 is not reported.
        if (!Double.isNaN(volume) && Math.abs(volume - p) > 1e-07) {
            p = volume;
            changed = true;
        } else {
            changed = false;
        }
        boolean muted = status.L();
        if (muted != q) {
            q = muted;
            changed = true;
        }
        c.g.a.c.d.v.b_2 logger = a;
        Object[] args = {changed, g};
        logger.a(Array.get(strings, 16).toString(), args);
        e_2.d_2 listener = this.y;
        if (listener != null && (changed || g)) {
            listener.f();
        }
        // A NaN step keeps the previous u, which starts from c0().
        double step = status.N();
        if (!Double.isNaN(step)) {
            u = step;
        }
        int primaryState = status.I();
        boolean primaryChanged;
        if (primaryState != r_2) {
            r_2 = primaryState;
            primaryChanged = true;
        } else {
            primaryChanged = false;
        }
        Object[] primaryArgs = {primaryChanged, g};
        logger.a(Array.get(strings, 17).toString(), primaryArgs);
        e_2.d_2 primaryListener = this.y;
        if (primaryListener != null && (primaryChanged || g)) {
            primaryListener.a(r_2);
        }
        int secondaryState = status.J();
        boolean secondaryChanged;
        if (secondaryState != s) {
            s = secondaryState;
            secondaryChanged = true;
        } else {
            secondaryChanged = false;
        }
        Object[] secondaryArgs = {secondaryChanged, g};
        logger.a(Array.get(strings, 18).toString(), secondaryArgs);
        e_2.d_2 secondaryListener = this.y;
        if (secondaryListener != null && (secondaryChanged || g)) {
            secondaryListener.e(s);
        }
        if (!c.g.a.c.d.v.a_2.f(t, status.M())) {
            t = status.M();
        }
        g = false;
    }
}
