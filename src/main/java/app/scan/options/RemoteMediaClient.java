/*
 * Sends media-control requests through a MediaSessionChannel and exposes the player state that the
 * channel holds. Each request is a MediaTask, a pending result bound to the main looper. run
 * either executes the task under the lock after notifying the item-list callbacks, or settles it
 * at once when no device connection is attached. RequestSender numbers the requests and forwards
 * the channel's messages to the attached MediaClient, and incoming messages return to the channel
 * through onDeviceSession. Progress listeners are grouped by period into TaskOwner timers on the
 * main-thread handler, and clearSessionState starts or stops those timers as playback changes.
 */
package app.scan.options;

import android.os.Handler;
import android.os.Looper;

import app.cast.media.MediaSessionChannel;
import app.cast.media.NoMediaSessionException;
import app.cast.media.ServiceSession;
import app.service.connection.Preconditions;
import cast.model.CastSessions;
import cast.model.ItemState;
import cast.model.LoadRequestData;
import cast.model.MediaQueueItem2;
import cast.model.MediaQueueItem3;
import cast.model.ScanRecord;
import cast.ui.MediaClient;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Drives the receiver's media player on a session: it sends the media channel's requests (load,
 * play and pause, seek, tracks, queue) as tasks whose results come back as pending results, keeps
 * the receiver's last media status, and tells its listeners, callbacks and progress listeners of
 * every change.
 */
public class RemoteMediaClient implements CastSessions.DeviceSessionListener {
    /**
     * Status code given to a task whose execute threw IllegalArgumentException or
     * NoMediaSessionException.
     */
    public static final int STATUS_FAILED = 2100;
    public static final int STATUS_NOT_CONNECTED = 2103;

    /**
     * Guards every read of the channel's state and every task's execute, so a request and a state
     * read never overlap.
     */
    public final Object lock = new Object();
    /**
     * Bound to the main looper, so progress timers fire on the main thread; setClient clears all
     * of its posts on detach.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MediaSessionChannel channel;
    /**
     * Kept in a field so that setClient can point its client at this instance on attach and clear
     * it on detach.
     */
    public final RequestSender sender = new RequestSender();
    public final List<ItemListCallback> itemListCallbacks = new CopyOnWriteArrayList<>();
    public final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    /**
     * progressListeners maps each listener to the one timer it belongs to, and progressTimers maps
     * a period in ms to its timer, so listeners with equal periods share a timer.
     */
    public final Map<RemoteListener, TaskOwner> progressListeners = new ConcurrentHashMap<>();
    public final Map<Long, TaskOwner> progressTimers = new ConcurrentHashMap<>();
    /**
     * Null while detached; in that state run settles tasks at once and isConnected returns false.
     */
    public MediaClient client;
    public AdsInfoParser adsInfoParser;

    public RemoteMediaClient(MediaSessionChannel channel) {
        this.channel = channel;
        channel.setListener(new StatusEventDispatcher(this));
        channel.setListener(sender);
    }

    public static MediaSessionChannel getChannel(RemoteMediaClient client) {
        return client.channel;
    }

    public static List<ItemListCallback> getItemListCallbacks(RemoteMediaClient client) {
        return client.itemListCallbacks;
    }

    public static AdsInfoParser getHelper(RemoteMediaClient client) {
        return client.adsInfoParser;
    }

    public static Handler getHandler(RemoteMediaClient client) {
        return client.handler;
    }

    /** Tells a progress timer's listeners where the stream is. */
    public static void runTask(RemoteMediaClient client, Set<RemoteListener> listeners) {
        // A null or empty set returns before anything is read.
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        // Position and duration are read once per call, so every listener on this timer receives
        // the same pair.
        long position = client.getApproximateStreamPosition();
        long duration = client.getStreamDuration();
        for (RemoteListener listener : listeners) {
            listener.onProgressChanged(position, duration);
        }
    }

    /** After a status: the progress timers run while the media plays and stop otherwise. */
    public static void clearSessionState(RemoteMediaClient client) {
        // Timers run only when a client is attached and active, a status exists, and the player is
        // playing or buffering; any other state stops them.
        boolean run = client.hasMediaSession() && (client.isPlaying() || client.isBuffering());
        for (TaskOwner owner : client.progressTimers.values()) {
            // Checking running keeps a timer that is already scheduled from being restarted, which
            // would push its next tick back by a full period.
            if (run && !owner.running) {
                owner.start();
            } else if (!run && owner.running) {
                owner.stop();
            }
        }
    }

    /** Attaches the session's device connection, or detaches with null. */
    public final void setClient(MediaClient client) {
        // Setting the same client again does nothing, so the teardown below runs only on a real
        // change.
        if (this.client == client) {
            return;
        }
        if (this.client != null) {
            channel.resetState();
            try {
                this.client.removeMessageReceivedCallbacks(channel.getNamespace());
            } catch (IOException e) {
                // A failed removal is only logged and teardown continues, so the new client is
                // still set.
                channel.logger.debug("media channel: " + e.getMessage());
            }
            sender.client = null;
            // Passing null removes every callback and message on the handler, including every
            // progress timer's post.
            handler.removeCallbacksAndMessages(null);
            for (TaskOwner owner : progressTimers.values()) {
                owner.stop();
            }
        }
        this.client = client;
        if (client != null) {
            // When switching between two clients, the sender's client was cleared above and is set
            // again here; on detach it stays null.
            sender.client = this;
        }
    }

    /** Starts receiving the media channel's messages and asks the receiver for its status. */
    public final void initialize() {
        // With no client, no callback is registered, but requestStatus still runs, and because
        // client is null it settles its task at once.
        if (client != null) {
            try {
                // Registers this object for the channel's namespace, so the messages then arrive
                // at onDeviceSession.
                client.setMessageReceivedCallbacks(channel.getNamespace(), this);
            } catch (IOException e) {
                channel.logger.debug("media channel: " + e.getMessage());
            }
        }
        requestStatus();
    }

    @Override
    public void onDeviceSession(CastDevice device, String namespace, String message) {
        // The device and namespace are ignored; every message goes to the channel as text.
        channel.handleMessage(message);
    }

    public final String getNamespace() {
        return channel.getNamespace();
    }

    // Listeners.

    public final void registerCallback(ItemListCallback callback) {
        // Registration is allowed only on the main thread, and null is ignored. The copy-on-write
        // list lets a callback unregister itself during onUnbind while run is iterating.
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (callback != null) {
            itemListCallbacks.add(callback);
        }
    }

    public final void unregisterCallback(ItemListCallback callback) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (callback != null) {
            itemListCallbacks.remove(callback);
        }
    }

    public final void addStatusListener(StatusListener listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (listener != null) {
            statusListeners.add(listener);
        }
    }

    public final void removeStatusListener(StatusListener listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (listener != null) {
            statusListeners.remove(listener);
        }
    }

    /** Adds a listener told of the position every period while the media plays. */
    public final boolean addProgressListener(RemoteListener listener, long periodMs) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        // Returns false for null, or for a listener already added even with a different period;
        // remove it first to change its period.
        if (listener == null || progressListeners.containsKey(listener)) {
            return false;
        }
        // Example: two listeners at 1000 ms share one TaskOwner, and a third at 500 ms gets its
        // own.
        TaskOwner owner = progressTimers.get(periodMs);
        if (owner == null) {
            owner = new TaskOwner(this, periodMs);
            progressTimers.put(periodMs, owner);
        }
        owner.listeners.add(listener);
        progressListeners.put(listener, owner);
        // A timer starts here only while the media is playing or buffering; otherwise it waits for
        // clearSessionState to start it.
        if (hasMediaSession() && (isPlaying() || isBuffering())) {
            // Calling start on an owner that is already running reposts it, which delays its next
            // tick by one period.
            owner.start();
        }
        return true;
    }

    public final void removeProgressListener(RemoteListener listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        // A null or unknown listener leaves both maps unchanged.
        TaskOwner owner = listener == null ? null : progressListeners.remove(listener);
        if (owner != null) {
            owner.listeners.remove(listener);
            // When the last listener of a period leaves, the timer is removed from progressTimers
            // and stopped, so an empty timer never fires.
            if (owner.listeners.isEmpty()) {
                progressTimers.remove(owner.delay);
                owner.stop();
            }
        }
    }

    /** The skip-next button's request: the queue's jump to the next item. */
    public final PendingResult<Result> pauseSeekUpdates(JSONObject customData) {
        return run(new SetCustomDataTask(this, customData));
    }

    /** The skip-previous button's request: the queue's jump to the previous item. */
    public final PendingResult<Result> resumeSeekUpdates(JSONObject customData) {
        return run(new LoadCustomDataTask(this, customData));
    }

    // Requests.

    public final PendingResult<Result> load(MediaInfo mediaInfo, boolean autoplay, long position) {
        // Builds a load request from the three values and sends it through the general load below.
        return load(new LoadRequestData.MediaLoadRequestBuilder().setMediaInfo(mediaInfo)
                .setAutoplay(autoplay).setPosition(position).build());
    }

    public final PendingResult<Result> load(final LoadRequestData request) {
        return run(new MediaTask() {
            @Override
            public void execute() {
                // requestId is this task's own callback object, handed to the channel together
                // with the request.
                channel.sendCustomData(requestId, request);
            }
        });
    }

    public final PendingResult<Result> pause() {
        return run(new PauseRequestTask(this));
    }

    /** The media buttons' play/pause: sends the channel's pause. */
    public final PendingResult<Result> togglePlayback() {
        return pause();
    }

    public final PendingResult<Result> stop() {
        return run(new StopRequestTask(this));
    }

    public final PendingResult<Result> seek(ItemState state) {
        return run(new SetStatusRequestTask(this, state));
    }

    public final PendingResult<Result> seekTo(long position) {
        // A seek is sent as an ItemState that has only its position set.
        return seek(new ItemState.Builder().setPosition(position).build());
    }

    public final PendingResult<Result> setActiveMediaTracks(long[] trackIds) {
        return run(new TrackRequestTask(this, trackIds));
    }

    public final PendingResult<Result> queueLoad(MediaQueueItem2[] items, int startIndex, int repeatMode,
                                                 long position, JSONObject customData) {
        return run(new SetTrackSelectionTask(this, items, startIndex, repeatMode, position, customData));
    }

    public final PendingResult<Result> queueRemoveItems(int[] itemIds, JSONObject customData) {
        return run(new SetTrackIdsTask(this, itemIds, customData));
    }

    public final PendingResult<Result> queueRemoveItem(int itemId, JSONObject customData) {
        return run(new SetSingleTrackTask(this, itemId, customData));
    }

    /** Asks the receiver for its status. */
    public final PendingResult<Result> requestStatus() {
        return run(new MediaTask() {
            @Override
            public void execute() {
                channel.sendGetStatus(requestId);
            }
        });
    }

    /** Asks the receiver for the queue's item ids. */
    public final PendingResult<Result> requestRefresh() {
        return run(new MediaTask() {
            @Override
            public void execute() {
                channel.sendPrefetch(requestId);
            }
        });
    }

    /** Asks the receiver for the queue items with these ids. */
    public final PendingResult<Result> requestItems(final int[] itemIds) {
        return run(new MediaTask() {
            @Override
            public void execute() {
                channel.sendQueueRemove(requestId, itemIds);
            }
        });
    }

    /**
     * Must be called on the main thread. Every path returns the same task, either still waiting
     * for its answer or already settled.
     */
    private PendingResult<Result> run(MediaTask task) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        // With no client, the task gets a result with status 17 before it is returned, so its
        // callbacks still fire.
        if (client == null) {
            task.setResult(task.createResult(new Status(17)));
            return task;
        }
        // Every item-list callback receives onUnbind before each request is executed, including
        // requests that then fail.
        for (ItemListCallback callback : itemListCallbacks) {
            callback.onUnbind();
        }
        // execute runs under the lock, so it never interleaves with a state read on another
        // thread.
        synchronized (lock) {
            try {
                task.execute();
            } catch (Exception e) {
                // A request that the channel refuses, or that needs a media session when the
                // receiver has named none, fails at once.
                if (!(e instanceof IllegalArgumentException) && !(e instanceof NoMediaSessionException)) {
                    // execute declares no checked exceptions, so whatever is caught here is a
                    // RuntimeException and the cast holds.
                    throw (RuntimeException) e;
                }
                // The task is returned already settled with STATUS_FAILED, so callers see the
                // failure through the same pending result.
                task.setResult(task.createResult(new Status(STATUS_FAILED)));
            }
        }
        return task;
    }

    // State.

    public final MediaQueueItem3 getMediaStatus() {
        synchronized (lock) {
            return channel.getMediaStatus();
        }
    }

    public final MediaInfo getMediaInfo() {
        synchronized (lock) {
            return channel.getMediaInfo();
        }
    }

    public final MediaQueueItem3 getCurrentQueueItem() {
        return getMediaStatus();
    }

    public final MediaInfo getCurrentMediaInfo() {
        return getMediaInfo();
    }

    public final int getPlayerState() {
        MediaQueueItem3 status = getMediaStatus();
        // With no status the state reads as 1, the value isIdle checks, so the client reports idle
        // until a status arrives.
        return status == null ? 1 : status.getPlayerState();
    }

    public final long getApproximateStreamPosition() {
        synchronized (lock) {
            return channel.getApproximatePosition();
        }
    }

    public final long getStreamPosition() {
        return getApproximateStreamPosition();
    }

    public final long getStreamDuration() {
        synchronized (lock) {
            return channel.getStreamDuration();
        }
    }

    public final long getLiveSeekableStart() {
        synchronized (lock) {
            return channel.getLiveSeekableStart();
        }
    }

    public final long getLiveSeekableEnd() {
        synchronized (lock) {
            return channel.getLiveSeekableEnd();
        }
    }

    /** The start of the seekable range: the live window's start for a live stream, else 0. */
    public final long getStartTime() {
        return isLiveStream() ? getLiveSeekableStart() : 0;
    }

    /** The end of the seekable range: the live window's end, else the duration. */
    public final long getEndTime() {
        return isLiveStream() ? getLiveSeekableEnd() : getStreamDuration();
    }

    /** The item that the status names as current, or null. */
    public final MediaQueueItem2 getCurrentItem() {
        MediaQueueItem3 status = getMediaStatus();
        // Returns null when there is no status; what happens with an unknown id is left to
        // getItemById.
        return status == null ? null : status.getItemById(status.getCurrentItemId());
    }

    /** Whether the receiver plays an ad break (the status has its break status). */
    public final boolean isQueueActive() {
        MediaQueueItem3 status = getMediaStatus();
        return status != null && status.getQueueInfo() != null;
    }

    /** Whether the live stream has a seekable range. */
    public final boolean isLiveSeekable() {
        MediaQueueItem3 status = getMediaStatus();
        return status != null && status.getBreakStatus() != null;
    }

    public final MediaQueueItem2 getLoadingItem() {
        MediaQueueItem3 status = getMediaStatus();
        // Looks up the item whose id equals the status's loading state.
        return status == null ? null : status.getItemById(status.getLoadingState());
    }

    public final boolean hasMediaSession() {
        // Needs both an active device connection and a status from the receiver; if either is
        // missing it returns false.
        return isConnected() && getMediaStatus() != null;
    }

    public final boolean isConnected() {
        // A detached client gives false without any call.
        return client != null && client.isActive();
    }

    public final boolean isActive() {
        return hasMediaSession();
    }

    public final boolean isLiveStream() {
        MediaInfo info = getMediaInfo();
        // Only STREAM_TYPE_LIVE counts. With no media info the stream is not live, so getStartTime
        // is 0 and getEndTime is the duration.
        return info != null && info.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
    }

    public final boolean isPlaying() {
        return getPlayerState() == 2;
    }

    public final boolean isPaused() {
        return getPlayerState() == 3;
    }

    public final boolean isBuffering() {
        return getPlayerState() == 4;
    }

    public final boolean isLoading() {
        return getPlayerState() == 5;
    }

    public final boolean isIdle() {
        return getPlayerState() == 1;
    }

    /** Whether the receiver is loading the next queue item. */
    public final boolean isLoadingNextItem() {
        MediaQueueItem3 status = getMediaStatus();
        // Any non-zero loading state counts, even one that matches no item id.
        return status != null && status.getLoadingState() != 0;
    }

    // Inner types.

    /** The result of a request: its status, and any custom data and error that came with it. */
    public interface Result extends com.google.android.gms.common.api.Result {
    }

    /**
     * Plain holder of a request's outcome. Only the status is exposed through the interface; the
     * custom data and error are available only as fields.
     */
    public static final class ResultImpl implements Result {
        public final Status status;
        public final JSONObject customData;
        public final MediaError mediaError;

        public ResultImpl(Status status, JSONObject customData, MediaError mediaError) {
            this.status = status;
            this.customData = customData;
            this.mediaError = mediaError;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    /** A request to the receiver: sent by execute(), settled when its answer comes. */
    public abstract class MediaTask extends BasePendingResult<Result> {
        /**
         * One per task and bound to this client; each send in execute passes it along with the
         * task's message.
         */
        public final StatusResultCallback requestId;

        public MediaTask() {
            // Results are delivered on the main looper, which matches run's main-thread rule.
            super(Looper.getMainLooper());
            requestId = new StatusResultCallback(this, RemoteMediaClient.this);
        }

        public abstract void execute();

        /**
         * Failures created by the pending-result machinery itself get the same result type as the
         * ones run creates.
         */
        @Override
        public Result createFailedResult(Status status) {
            return createResult(status);
        }

        public Result createResult(Status status) {
            // Wraps the status together with this task; run uses this path for its immediate
            // failures.
            return new ErrorStatusResult(this, status);
        }
    }

    /** Sends the channel's messages through the device connection. */
    public final class RequestSender implements ServiceSession {
        public RemoteMediaClient client;
        private long nextRequestId;

        @Override
        public synchronized long getPosition() {
            // Ids start at 1 and rise by one per call; the method is synchronized so two threads
            // never get the same id.
            return ++nextRequestId;
        }

        @Override
        public void sendMessage(String namespace, String message, long requestId, String destination) {
            // Reads the outer class's client at send time; with none attached, the send throws
            // IllegalStateException.
            MediaClient connection = RemoteMediaClient.this.client;
            if (connection == null) {
                throw new IllegalStateException("No device connection");
            }
            // The send's outcome goes to a DisconnectResultCallback together with this request's
            // id.
            connection.sendMessage(namespace, message)
                    .setResultCallback(new DisconnectResultCallback(this, requestId));
        }
    }

    /** The listeners of one progress period, and the timer that tells them. */
    public static final class TaskOwner {
        public final RemoteMediaClient outer;
        /**
         * The period in ms, which is also the key under which progressTimers holds this owner.
         */
        public final long delay;
        /**
         * A concurrent set, so runTask can iterate it while listeners are added or removed.
         */
        public final Set<RemoteListener> listeners = ConcurrentHashMap.newKeySet();
        public final PeriodicTask task;
        /**
         * True between start and stop; clearSessionState reads it to decide whether to start or
         * stop the timer.
         */
        public boolean running;

        public TaskOwner(RemoteMediaClient outer, long delay) {
            this.outer = outer;
            this.delay = delay;
            // One PeriodicTask per owner, so removeCallbacks in start and stop affects only this
            // period's posts.
            this.task = new PeriodicTask(this, outer);
        }

        public static Set<RemoteListener> getPendingTask(TaskOwner owner) {
            return owner.listeners;
        }

        public static long getDelay(TaskOwner owner) {
            return owner.delay;
        }

        public void start() {
            // Removing first keeps at most one pending post for this task, even when start is
            // called while it is running.
            outer.handler.removeCallbacks(task);
            running = true;
            // The first tick comes one period after start rather than at once; a 1000 ms owner
            // first fires 1000 ms later.
            outer.handler.postDelayed(task, delay);
        }

        public void stop() {
            outer.handler.removeCallbacks(task);
            running = false;
        }
    }

    /** Told of the stream's position and duration every period while the media plays. */
    public interface RemoteListener {
        void onProgressChanged(long progressMs, long durationMs);
    }

    /** Reads ad breaks out of a media status, where the app sets one. */
    public interface AdsInfoParser {
        boolean buildUpdate(MediaQueueItem3 status);

        List<ScanRecord> buildEntries(MediaQueueItem3 status);
    }

    /** Told of every change the receiver reports, and of each request before it is sent. */
    public interface ItemListCallback {
        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onMediaStatusUpdated();

        void onMediaQueueUpdated();

        /**
         * run calls this before every request it executes.
         */
        void onUnbind();
    }

    /** Told of changes to the status, the queue and its items; each method does nothing here. */
    public abstract static class StatusListener {
        public void onSessionConnected() {
        }

        public void onSessionSuspended() {
        }

        public void onSessionResumed() {
        }

        public void onSessionEnded() {
        }

        public void onSessionStopped() {
        }

        public void onItemsInserted(int[] itemIds, int beforeItemId) {
        }

        public void onItemsRemoved(int[] itemIds) {
        }

        public void onItemsChanged(int[] itemIds) {
        }

        public void onItemsReordered(int[] itemIds) {
        }

        public void onError(MediaError mediaError) {
        }

        public void onTracksChanged(MediaQueueItem2[] items) {
        }
    }
}
