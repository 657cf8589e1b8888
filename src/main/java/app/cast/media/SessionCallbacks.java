/*
 * Receives decoded binder callbacks for one SessionManager and forwards them, either directly or
 * by posting a task to a Handler on the session's looper. The session sits in an AtomicReference
 * that detachSession clears. After that, each forwarding callback finds null at its check and
 * returns, so callbacks that arrive after a disconnect are dropped. Status codes, message results
 * and application disconnects go to SessionManager at once on the calling thread. Text values,
 * device status, channel messages and connection failures are posted as tasks. onDeviceEvent and
 * onRouteEvent do nothing, and the status and binary-message callbacks only log.
 */
package app.cast.media;

import android.os.Handler;


import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicReference;

import app.strings.StringDecoder;

public final class SessionCallbacks extends SessionCallbackStub {

    // Binder callbacks forwarded to the SessionManager

    public final Handler handler;
    /**
     * Set non-null in the constructor and cleared only by detachSession's getAndSet.
     */
    public final AtomicReference<SessionManager> sessionRef;

    public SessionCallbacks(SessionManager session)
    {
        sessionRef = new AtomicReference<>(session);
        // The Handler is bound to the session's looper here, so posted tasks run on that looper's
        // thread rather than the binder thread that delivered the callback.
        handler = new Handler(session.getLooper());
    }

    public final SessionManager detachSession()
    {
        // getAndSet makes the detach happen once: if two callers race, only the one that receives
        // the non-null session calls onCallbacksDetached, and the other gets null.
        SessionManager session = sessionRef.getAndSet(null);
        if(session == null){
            return null;
        }
        SessionManager.onCallbacksDetached(session);
        return session;
    }

    @Override
    public final void onStatusChanged(int i){
        SessionManager session = sessionRef.get();
        if(session == null){
            return;
        }
        SessionManager.notifyStatus(session, i);
    }

    @Override
    public final void onTextValueReceived(TextValue textvalue) {
        SessionManager session = sessionRef.get();
        if(session == null){
            return;
        }
        SessionManager.getLogger().debug(strings[0]);
        handler.post(new MessageDispatchTask(this, session, textvalue));
    }

    @Override
    public final void onDisconnected(int i) {
        SessionManager client = detachSession();
        if(client == null){
            return;
        }
        SessionManager.getLogger().debug(strings[3], Integer.valueOf(i));
        // A reason of 0 only detaches. Any other reason, for example 7, also triggers a connection
        // suspension with cause 2.
        if(i != 0){
            client.triggerConnectionSuspended(2);
        }
    }

    @Override
    public final void onDeviceStatusReceived(DeviceStatus devicestatus)
    {
        SessionManager session = sessionRef.get();
        if(session == null){
            return;
        }
        SessionManager.getLogger().debug(strings[2]);
        handler.post(new SessionCloseTask(this, session, devicestatus));
    }

    @Override
    public final void onMessageReceived(String s, String s1) {
        SessionManager session = sessionRef.get();
        if(session == null){
            return;
        }
        SessionManager.getLogger().debug(strings[1], s, s1);
        handler.post(new ChannelDispatchTask(this, session, s, s1));
    }

    @Override
    public final void onDeviceEvent(int i) {
    }

    @Override
    public final void onStatusResult(int i) {
        SessionManager session = sessionRef.get();
        if(session == null){
            return;
        }
        SessionManager.notifyStatus(session, i);
    }

    @Override
    public final void onApplicationDisconnected(int i) {
        SessionManager session = sessionRef.get();
        if(session == null){
            return;
        }
        session.onApplicationDisconnected(i);
    }

    @Override
    public final void onRouteEvent(int i) {
    }

    @Override
    public final void onBinaryMessageReceived(String s, byte abyte0[]) {
        SessionManager session = sessionRef.get();
        if(session == null){
            return;
        }
        // Only the byte count is logged. The payload is not forwarded.
        int i = abyte0.length;
        SessionManager.getLogger().debug(strings[4], s, Integer.valueOf(i));
    }

    @Override
    public final void onStatusReceived(String s, double d, boolean flag) {
        // This logs even after the session has been detached, because the reference is never read
        // here.
        SessionManager.getLogger().debug(strings[5]);
    }

    @Override
    public final void onApplicationConnected(c.g.a.c.d.d_2 applicationmetadata, String s, String s1, boolean flag) {
        SessionManager session = sessionRef.get();
        if(session == null){
            return;
        }
        // The metadata, the value of its I(), the second string as session id and the first string
        // as session name are stored before the pending result is checked, so they are set even
        // when no request is waiting.
        SessionManager.setApplicationMetadata(session, applicationmetadata);
        SessionManager.setApplicationId(session, applicationmetadata.I());
        SessionManager.setSessionId(session, s1);
        SessionManager.setSessionName(session, s);
        // The pending result is read, completed and cleared under the shared result lock, so a
        // waiting request is completed only once. Status(0) is the Play services success code.
        synchronized (SessionManager.getResultLock()){
            if(SessionManager.getPendingResult(session) != null){
                SessionManager.getPendingResult(session).setResult(new SessionResult(new Status(0), applicationmetadata, s, s1, flag));
                SessionManager.setPendingResult(session, null);
            }
        }

    }

    @Override
    public final void onApplicationConnectionFailed(int i) {
        SessionManager session = sessionRef.get();
        if(session == null){
            return;
        }
        // Both ids are cleared and the code is reported as status. The failure task is posted only
        // if a listener is set at this moment, and the task reads the listener again when it runs.
        SessionManager.setApplicationId(session, null);
        SessionManager.setSessionId(session, null);
        SessionManager.notifyStatus(session, i);
        if(SessionManager.getFailureListener(session) != null){
            handler.post(new SessionErrorTask(this, session, i));
        }
    }

    @Override
    public final void onMessageFailed(String s, long l, int i) {
        SessionManager session = sessionRef.get();
        if(session == null){
            return;
        }
        SessionManager.handleMessageResult(session, l, i);
    }

    @Override
    public final void onMessageSent(String s, long l) {
        SessionManager session = sessionRef.get();
        if(session == null){
            return;
        }
        // A sent message goes down the same path as onMessageFailed, with result code 0 in place
        // of an error code, keyed by the same long value.
        SessionManager.handleMessageResult(session, l, 0);
    }

    private static String[] strings = new String[6];
    static {
        strings[2] = StringDecoder.decode("ScKit-0170f95f945a42cee112cb085a963ca4cab5775dde9c3cfa3f57ad01b66fc868");
        strings[1] =StringDecoder.decode("ScKit-8e70dd65ac95d5b4cf9dd55226ee82175bc36a90899b676211eae5fb97b205e4");
        strings[0] =StringDecoder.decode("ScKit-b7d87a984fd371ae647e5c08755500684bd2a72eedad7621b110f897911b20f2");
        strings[3] =StringDecoder.decode("ScKit-f2aae513570910aafcc14fb050e54f03161ad4202ea88b5e0c0d388e80f938e6e6ead02798cdfb31748ae71bd0a6e6fb7cf41b734b71cc317c3a369c286f74df");
        strings[4] =StringDecoder.decode("ScKit-9d5a94d8012f826e799579112d247e73cc185f6640c74987c72cb0afeefd32157e7b3e1d4b27737bf827b0c085a17409d5ca16fd0377a163be2b2d6f2bb7ddaf");
        strings[5] =StringDecoder.decode("ScKit-fdbe71d56464430d808448b2ce317e067e6fc1369550278971dcc10c94db72e376c1763bc1a7538cf6445121b1e5113b");
    }
}
