/*
 * Through its base client it binds the platform's device controller for one device, and once bound
 * it registers SessionCallbacks and connects. Requests are binder calls with no return value. A
 * launch or join returns an ApplicationResult held in pendingResult until settled, and a message
 * returns a MessageResult stored in pendingMessages under a fresh id. The static handle methods
 * copy reported state into the fields and tell the session listener only of values that changed.
 * Detaching the callbacks fails every open message with 2002.
 */
package app.cast.media;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.service.connection.ApiClient;
import cast.model.CastSessions;
import cast.model.SessionOptions;
import cast.ui.MediaClient;

import app.strings.StringDecoder;

/**
 * The device-control client of one receiver device: a client of the platform services' device
 * controller (reached through the platform's service broker), which launches, joins and stops the
 * receiver application, sets the device's volume and mute, and carries the messages of each
 * namespace. The controller answers on {@link SessionCallbacks}; the application's results come
 * back as pending results, its state to the session's listener.
 */
public final class SessionManager extends ApiClient<CastService> implements MediaClient {
    /** The broker's id of the platform's cast device controller. */
    public static final int SERVICE_ID = 10;
    /**
     * The log tag is kept encoded and decoded once, when the class loads.
     */
    private static final TaggedLogger logger = new TaggedLogger(StringDecoder.decode("ScKit-ad423e48ab59089c7ea6afe693ae3813"));
    /**
     * Static, so one lock is shared by every instance; it guards pendingResult.
     */
    private static final Object resultLock = new Object();

    public final CastDevice device;
    public final CastSessions.SessionListener listener;
    /**
     * Guarded by synchronizing on the map itself. It is keyed by namespace, so registering a
     * namespace again replaces its listener.
     */
    public final Map<String, CastSessions.DeviceSessionListener> messageListeners = new HashMap<>();
    /**
     * Guarded by synchronizing on the map. An entry lives from sendMessage until
     * handleMessageResult removes it, so each message's result is set at most once.
     */
    public final Map<Long, MessageResult> pendingMessages = new HashMap<>();
    /**
     * Incremented before use, so the first message gets id 1.
     */
    public final AtomicLong requestIds = new AtomicLong();
    public SessionCallbacks callbacks;
    /**
     * At most one launch or join waits here at a time.
     */
    public ApplicationResult pendingResult;
    public c.g.a.c.d.d_2 applicationMetadata;
    public String applicationId;
    public String sessionId;
    public String sessionName;
    public String statusText;
    public int statusCode;
    /**
     * Starts at 0.0, so a first status with volume 0.5 differs by more than 1e-07 and notifies,
     * while one reporting exactly 0.0 does not.
     */
    public double volume;
    public boolean muted;
    /**
     * Starts at -1, so a first status with a real state such as 0 counts as a change, while one
     * that leaves the field out, which reads as -1, changes nothing.
     */
    public int activeInputState = -1;
    public int standbyState = -1;

    public SessionManager(Context context, Looper looper, CastDevice device, CastSessions.SessionListener listener,
                          ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, SERVICE_ID, connectionCallbacks, failedListener, SessionManager.class.getName());
        this.device = device;
        this.listener = listener;
    }

    @Override
    public String getServiceDescriptor() {
        // The descriptor, action and package are kept encoded and decoded on each call; the
        // descriptor must match the remote binder's for the local lookup below.
        return StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f4a93a8fa9c5d25985145c0a8764706f638f568d52b9825e9921aeb3d0c5b81400327c21380ea5b738fbed572abfe9823");
    }

    @Override
    public String getStartServiceAction() {
        return StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fa38adccbe5af0bd1d314c02d733eb1d8743f86c71e9e2aef5b205021d77d9b00dfb19cbefb76d722f2cd31e1dc5e26e3aed0d84f63caf3ed1a283001ffe4df9c");
    }

    @Override
    public String getStartServicePackage() {
        return StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a");
    }

    @Override
    public CastService createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(getServiceDescriptor());
        // A binder in this process is used directly, a remote one is wrapped in CastServiceProxy,
        // and a null binder gives null.
        return local instanceof CastService ? (CastService) local : new CastServiceProxy(binder);
    }

    /** The device that the controller is to connect to. */
    @Override
    public Bundle getServiceRequestExtras() {
        // Starts from the base client's extras and adds the device under the platform's standard
        // key.
        Bundle extras = super.getServiceRequestExtras();
        extras.putParcelable(CastDevice.EXTRA_CAST_DEVICE, device);
        return extras;
    }

    /** Once the controller is bound: its answers go to a new SessionCallbacks, then it connects to the device. */
    @Override
    public void onConnectedLocked(CastService service) {
        callbacks = new SessionCallbacks(this);
        // The listener is set before connect, so the controller's first answers have somewhere to
        // go; each binding replaces callbacks with a new object.
        service.setListener(callbacks);
        service.connect();
    }

    public Looper getLooper() {
        return handler.getLooper();
    }

    /** The controller lost the device: the connection is suspended with this cause. */
    public void triggerConnectionSuspended(int cause) {
        // Message 6 carries the current connection generation and the cause as its two int
        // arguments, and the base client's handler acts on it.
        handler.sendMessage(handler.obtainMessage(6, connectionGeneration.get(), cause));
    }

    @Override
    public void connect() {
        connect(status -> {
            // Only status code 0 goes on to fetch the remote service; any other code stops here.
            if (status.getStatusCode() == 0) {
                getRemoteService(null, null);
            }
        });
    }

    @Override
    public void disconnect() {
        // Read once into a local, so a concurrent detach that clears the field cannot null it
        // between the check and the call.
        SessionCallbacks current = callbacks;
        if (current != null) {
            current.detachSession();
        }
        if (isConnected()) {
            // The controller is told only while connected, and a failure is just logged, so
            // super.disconnect always runs.
            try {
                getService().disconnect();
            } catch (RemoteException | IllegalStateException e) {
                logger.debugWithCause(e, "disconnect");
            }
        }
        super.disconnect();
    }

    @Override
    public boolean isActive() {
        return isConnected();
    }

    @Override
    public double getVolume() {
        return volume;
    }

    @Override
    public void setVolume(double volume) throws IOException {
        try {
            // Sends the cached volume and mute with the request. In this class the cached fields
            // change only when handleDeviceStatus gets a device status, not here.
            getService().setVolume(volume, this.volume, muted);
        } catch (RemoteException e) {
            // Only RemoteException is turned into IOException; other exceptions pass through
            // unchanged.
            throw new IOException(e);
        }
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public void setMuted(boolean muted) throws IOException {
        try {
            // The requested mute state comes first, then the cached volume and mute.
            getService().setMute(muted, volume, this.muted);
        } catch (RemoteException e) {
            throw new IOException(e);
        }
    }

    @Override
    public PendingResult<CastSessions.SessionInfo> launchApplication(String applicationId, SessionOptions options) {
        // The result is put in pendingResult before the call, so an answer that comes right after
        // already finds it waiting.
        ApplicationResult result = awaitApplication();
        try {
            getService().applyOptions(applicationId, options);
        } catch (RemoteException | IllegalStateException e) {
            // Fails at once with 2000 and clears pendingResult, so the caller's pending result
            // completes instead of waiting.
            result.onFailure(2000);
        }
        return result;
    }

    @Override
    public PendingResult<CastSessions.SessionInfo> joinApplication(String applicationId, String sessionId) {
        ApplicationResult result = awaitApplication();
        try {
            getService().requestWithCount(applicationId, sessionId, null);
        } catch (RemoteException | IllegalStateException e) {
            result.onFailure(2000);
        }
        return result;
    }

    @Override
    public void stopApplication(String sessionId) {
        try {
            getService().stopSession(sessionId);
        } catch (RemoteException | IllegalStateException e) {
            // Returns nothing, so a failure here is only logged.
            logger.debugWithCause(e, "stopApplication");
        }
    }

    @Override
    public PendingResult<Status> sendMessage(String namespace, String message) {
        MessageResult result = new MessageResult(getLooper());
        // The id is taken and registered before the binder call, so both the controller's answer
        // and the failure path below find the entry.
        long requestId = requestIds.incrementAndGet();
        synchronized (pendingMessages) {
            pendingMessages.put(requestId, result);
        }
        try {
            getService().sendMessage(namespace, message, requestId);
        } catch (RemoteException | IllegalStateException e) {
            // A failed call settles its entry at once through the same path as an answer from the
            // controller.
            handleMessageResult(this, requestId, 2000);
        }
        return result;
    }

    @Override
    public void setMessageReceivedCallbacks(String namespace, CastSessions.DeviceSessionListener callback) throws IOException {
        synchronized (messageListeners) {
            // The listener is stored before the controller is asked, so a message right after
            // registering finds it; if registering throws, the listener stays stored.
            messageListeners.put(namespace, callback);
        }
        try {
            getService().registerChannel(namespace);
        } catch (RemoteException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void removeMessageReceivedCallbacks(String namespace) throws IOException {
        synchronized (messageListeners) {
            messageListeners.remove(namespace);
        }
        try {
            getService().unregisterChannel(namespace);
        } catch (RemoteException e) {
            throw new IOException(e);
        }
    }

    /** A launch or join waits for the application; one that was still waiting fails with 2002. */
    private ApplicationResult awaitApplication() {
        ApplicationResult result = new ApplicationResult(getLooper());
        ApplicationResult earlier;
        synchronized (resultLock) {
            // Swapped under resultLock, but the earlier result is failed outside it; by then
            // pendingResult already holds the new one, so onFailure's check leaves it alone. A
            // launch followed by a join before any answer fails the launch with 2002 and keeps the
            // join waiting.
            earlier = pendingResult;
            pendingResult = result;
        }
        if (earlier != null) {
            earlier.onFailure(2002);
        }
        return result;
    }

    /** The application went away: its ids are dropped and the session is told (its listener's b). */
    public void onApplicationDisconnected(int reason) {
        // Only the two ids are cleared; metadata, session name and status text keep their values.
        applicationId = null;
        sessionId = null;
        listener.onVolumeChanged(reason);
    }

    public static TaggedLogger getLogger() {
        return logger;
    }

    public static CastDevice getDevice(SessionManager session) {
        return session.device;
    }

    public static Map<String, CastSessions.DeviceSessionListener> getMessageListeners(SessionManager session) {
        return session.messageListeners;
    }

    /**
     * Exposing the lock lets outside code guard pendingResult with the same monitor that
     * awaitApplication and onFailure use.
     */
    public static Object getResultLock() {
        return resultLock;
    }

    public static ApplicationResult getPendingResult(SessionManager session) {
        return session.pendingResult;
    }

    /**
     * Sets the field without taking resultLock, so a caller that may race awaitApplication has to
     * hold getResultLock itself.
     */
    public static void setPendingResult(SessionManager session, ApplicationResult result) {
        session.pendingResult = result;
    }

    /** The launch or join that a failed application connection fails. */
    public static ApplicationResult getFailureListener(SessionManager session) {
        return session.pendingResult;
    }

    public static void setApplicationMetadata(SessionManager session, c.g.a.c.d.d_2 metadata) {
        session.applicationMetadata = metadata;
    }

    public static void setApplicationId(SessionManager session, String applicationId) {
        session.applicationId = applicationId;
    }

    public static void setSessionId(SessionManager session, String sessionId) {
        session.sessionId = sessionId;
    }

    public static void setSessionName(SessionManager session, String sessionName) {
        session.sessionName = sessionName;
    }

    /**
     * Stores the code only; no listener is told.
     */
    public static void notifyStatus(SessionManager session, int statusCode) {
        session.statusCode = statusCode;
    }

    /** Settles the message with this request id: status 0 succeeds, any other code fails with it. */
    public static void handleMessageResult(SessionManager session, long requestId, int statusCode) {
        MessageResult result;
        // Removing under the lock makes settling once-only: if message 3 is answered with 0, a
        // later 2002 for id 3 finds no entry and is ignored.
        synchronized (session.pendingMessages) {
            result = session.pendingMessages.remove(requestId);
        }
        if (result != null) {
            result.setResult(new Status(statusCode));
        }
    }

    /** The application's status text: a change is told to the session's listener (its d). */
    public static void handleTextValue(SessionManager session, TextValue status) {
        String text = status.getValue();
        // The listener hears only a change of text; the same text again does nothing.
        if (!CastUtils.equalsNullSafe(text, session.statusText)) {
            session.statusText = text;
            session.listener.onApplicationDisconnected();
        }
    }

    /**
     * The device's status: each change is told to the session's listener, the application's
     * metadata (c), the volume or mute (f), the active input (a) and the standby state (e).
     */
    public static void handleDeviceStatus(SessionManager session, DeviceStatus status) {
        CastSessions.SessionListener listener = session.listener;
        if (!CastUtils.equalsNullSafe(status.applicationMetadata, session.applicationMetadata)) {
            session.applicationMetadata = status.applicationMetadata;
            listener.onApplicationMetadataChanged(status.applicationMetadata);
        }
        boolean changed = false;
        // A NaN volume leaves the cached one alone. Otherwise differences up to 1e-07 count as
        // equal, so 0.50000001 against 0.5 is no change.
        if (!Double.isNaN(status.volume) && Math.abs(status.volume - session.volume) > 1e-07) {
            session.volume = status.volume;
            changed = true;
        }
        if (status.muted != session.muted) {
            session.muted = status.muted;
            changed = true;
        }
        // Volume and mute share one notification, sent once even when both changed.
        if (changed) {
            listener.onStandbyChanged();
        }
        if (status.activeInputState != session.activeInputState) {
            session.activeInputState = status.activeInputState;
            listener.onActiveInputChanged(status.activeInputState);
        }
        if (status.standbyState != session.standbyState) {
            session.standbyState = status.standbyState;
            listener.onApplicationStatusChanged(status.standbyState);
        }
    }

    /** The controller's callbacks were let go: the messages still open fail with 2002. */
    public static void onCallbacksDetached(SessionManager session) {
        // Open ids are copied under the lock and settled outside it, since handleMessageResult
        // takes the same lock for each id.
        session.callbacks = null;
        List<Long> open;
        synchronized (session.pendingMessages) {
            open = new ArrayList<>(session.pendingMessages.keySet());
        }
        for (long requestId : open) {
            handleMessageResult(session, requestId, 2002);
        }
    }

    /** The result of a launch or join, settled by the controller's answer. */
    public final class ApplicationResult extends BasePendingResult<CastSessions.SessionInfo> {
        ApplicationResult(Looper looper) {
            super(looper);
        }

        @Override
        protected CastSessions.SessionInfo createFailedResult(Status status) {
            return new SessionResult(status);
        }

        /** Fails the launch or join with this status code and stops waiting for it. */
        public void onFailure(int statusCode) {
            synchronized (resultLock) {
                // Clears pendingResult only while it still points here, so failing a replaced
                // result cannot drop its successor.
                if (pendingResult == this) {
                    pendingResult = null;
                }
            }
            setResult(createFailedResult(new Status(statusCode)));
        }
    }

    /** The result of a message, settled by the controller's answer. */
    public static final class MessageResult extends BasePendingResult<Status> {
        MessageResult(Looper looper) {
            super(looper);
        }

        @Override
        protected Status createFailedResult(Status status) {
            // A failed message's result is the failure status itself.
            return status;
        }
    }
}
