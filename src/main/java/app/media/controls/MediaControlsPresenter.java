/*
 * Ties Android views to playback on a remote cast session. Each bind method checks for the main
 * thread, often installs a click listener, and stores a ControlBinding for the view through
 * attachControl. The constructor registers the presenter for CastSession events. When a connected
 * session starts or resumes, bindSession takes its media client, registers for its callbacks and
 * binds every stored control; ended or failed sessions reverse this in detachSession. Most media
 * client callbacks refresh every control and are then passed on to the optional delegate, and seek
 * bar drags convert bar positions to stream positions by adding the stream start from
 * playbackConfig.
 */
package app.media.controls;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cast.model.ItemState;
import app.cast.media.TaggedLogger;
import app.ads.client.AdsClient;
import app.ads.client.CastSession;
import app.ads.client.Listener;
import app.ads.client.RemoteClient;
import app.ads.client.RemoteManager;
import app.scan.options.ConnectionParams;
import app.scan.options.RemoteMediaClient;
import app.scan.options.SessionVersion;
import app.scan.options.TrackSelectionDialogFragment;
import app.service.connection.Preconditions;

import cast.ui.BackwardButtonView;
import cast.ui.CastUtils;
import cast.ui.CheckableView;
import cast.ui.ClosedCaptionView;
import cast.ui.ConnectingView;
import cast.ui.ControlState;
import cast.ui.ControlStrings;
import cast.ui.ForwardButtonView;
import cast.ui.ImageSwitcher;
import cast.ui.ImageViewCastButton;
import app.sdk.lib.core.internal.widgets.ItemImageView;
import cast.ui.MediaInfoTextView;
import cast.ui.PlayPauseButtonView;
import cast.ui.ProgressBarUpdater;
import cast.ui.SeekBarAdBreakUpdater;
import cast.ui.SkipNextView;
import cast.ui.SkipPreviousView;
import app.sdk.lib.core.internal.widgets.StatusTextView;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.strings.StringDecoder;

public class MediaControlsPresenter implements Listener<CastSession>, RemoteMediaClient.ItemListCallback {
    private static String[] strings;
    /**
     * Tagged with the first decoded string and used only when flipping the mute state fails.
     */
    public static final TaggedLogger logger;
    public final Activity activity;
    /**
     * Optional receiver of media client callbacks, told after the controls are refreshed; set by
     * setListener and cleared by dispose.
     */
    public RemoteMediaClient.ItemListCallback delegate;
    /**
     * Client of the bound session, or null when no connected session is bound; a non-null value
     * makes bindSession ignore further sessions.
     */
    public RemoteMediaClient remoteMediaClient;
    /**
     * Null when no client instance exists at construction; in that case attachControl stores
     * nothing and dispose skips unregistering.
     */
    public final RemoteManager sessionManager;
    /**
     * A view may carry several bindings; every binding held here is bound, unbound and refreshed
     * together.
     */
    public final Map<View, List<ControlBinding>> viewControls = new HashMap<>();
    /**
     * States told when a seek bar drag starts, moves or ends; a HashSet, so adding the same state
     * twice keeps one entry.
     */
    public final Set<ControlState> progressListeners = new HashSet<>();
    /**
     * Shared with the forward, backward and seek bar bindings; its session is set on bind and
     * cleared on detach, and its stream start offsets seek bar positions.
     */
    public MediaPositionHelper playbackConfig = MediaPositionHelper.create();

    // Decodes the protected strings used by this class.
    static {
        // Index 0 is the logger tag, 1 the message for every main-thread check, 2 the dialog
        // fragment tag, 3 the message logged when muting fails.
        String[] encoded = {"ScKit-41e2521c7870117920d41cd9cc03c8f910100d266bc9a6426d596cf8f5100f5f",
                "ScKit-c6512ae2d8524a8bd981c4d83b670efa2e86bfee9e83b7798de77b3f3a850937c2b2439e5a265ba5f6dabb5566b4d04b",
                "ScKit-22f6264128ec41035a8faa6345d019dfeeb6ad915ab8852cda32d05bbedef770",
                "ScKit-c8a75f5f031c9f8a437280981d91b496808a6cfaa324dc4a5d2568f43ac8277c6c59f94b4c531cb5d580babfed39f338"};
        String[] decoded = new String[4];
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        strings = decoded;
        logger = new TaggedLogger(Array.get(strings, 0).toString());
    }

    /**
     * When tryGetInstance returns null the session manager stays null and no events are
     * registered; otherwise a session that is already connected is bound at once.
     */
    public MediaControlsPresenter(Activity activity) {
        this.activity = activity;
        AdsClient instance = AdsClient.tryGetInstance(activity);
        CastUtils.checkControlSupported(ControlStrings.PROGRESS_CONTROL);
        this.sessionManager = instance != null ? instance.getVolumeSource() : null;
        if (this.sessionManager != null) {
            RemoteManager volumeSource = AdsClient.getOrCreate(activity).getVolumeSource();
            volumeSource.register(this, CastSession.class);
            // bindSession changes nothing for a null or unconnected session; a later
            // onSessionStarted or onSessionResumed then binds it.
            bindSession(volumeSource.getTypedClient());
        }
    }

    /**
     * Attaches a caller-built binding without installing any click listener.
     */
    public void bindControl(View view, ControlBinding controlBinding) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        attachControl(view, controlBinding);
    }

    /**
     * The click listener holds this presenter and the step, and the button binding gets the same
     * playbackConfig that seekForward and seekBackward use for live limits.
     */
    public void bindStepForward(View view, long stepInMs) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        view.setOnClickListener(new PositionAltClickListener(this, stepInMs));
        attachControl(view, new ForwardButtonView(view, this.playbackConfig));
    }

    public void bindStepBackward(View view, long stepInMs) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        view.setOnClickListener(new PositionClickListener(this, stepInMs));
        attachControl(view, new BackwardButtonView(view, this.playbackConfig));
    }

    /**
     * Passes no fallback view; bindImageWithFallback instead passes an image hint of zero and the
     * fallback view.
     */
    public void bindImage(ImageView imageView, SessionVersion sessionVersion, int imageHint) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        attachControl(imageView, new ItemImageView(imageView, this.activity, sessionVersion, imageHint, null));
    }

    public void bindImageWithFallback(ImageView imageView, SessionVersion sessionVersion, View view) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        attachControl(imageView, new ItemImageView(imageView, this.activity, sessionVersion, 0, view));
    }

    public void bindPlayPause(View view) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        view.setOnClickListener(new RightClickListener(this));
        attachControl(view, new PlayPauseButtonView(view));
    }

    public void bindPlayPauseImage(ImageView imageView) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        imageView.setOnClickListener(new ImageButtonClickListener(this));
        attachControl(imageView, new ImageViewCastButton(imageView, this.activity));
    }

    public void bindConnecting(View view) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        attachControl(view, new ConnectingView(view));
    }

    public void bindImageButton(ImageView imageView, Drawable drawable, Drawable drawable2, Drawable drawable3, View view, boolean visibilityInvisible) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        CastUtils.checkControlSupported(ControlStrings.IMAGE_BUTTON_CONTROL);
        imageView.setOnClickListener(new ImageButtonAltClickListener(this));
        attachControl(imageView, new cast.ui.ImageSwitcher(imageView, this.activity, drawable, drawable2, drawable3, view, visibilityInvisible));
    }

    public void bindSkipNext(View view, int nextTypeButton) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        view.setOnClickListener(new ViewAltClickListener(this));
        attachControl(view, new SkipNextView(view, nextTypeButton));
    }

    public void bindSkipPrevious(View view, int nextTypeButton) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        view.setOnClickListener(new ViewClickListener(this));
        attachControl(view, new SkipPreviousView(view, nextTypeButton));
    }

    /**
     * Uses a step of 1000 milliseconds.
     */
    public void bindProgressBar(ProgressBar progressBar) {
        bindProgressBarWithStep(progressBar, 1000L);
    }

    public void bindProgressBarWithStep(ProgressBar progressBar, long stepInMs) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        attachControl(progressBar, new ProgressBarUpdater(progressBar, stepInMs));
    }

    /**
     * Sets the seek bar's f field to a listener built on this presenter, then attaches an updater
     * that shares playbackConfig.
     */
    public void bindSeekBar(CastSeekBar castSeekBar, long step) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        CastUtils.checkControlSupported(ControlStrings.SEEK_BAR_CONTROL);
        castSeekBar.f = new SeekBarListener(this);
        attachControl(castSeekBar, new SeekBarAdBreakUpdater(castSeekBar, step, this.playbackConfig));
    }

    /**
     * Wraps the value in a one-element list, so it ends in the same binding type as bindTextList.
     */
    public void bindText(TextView textView, String value) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        bindTextList(textView, Collections.singletonList(value));
    }

    public void bindTextList(TextView textView, List<String> list) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        attachControl(textView, new MediaInfoTextView(textView, list));
    }

    public void bindTextView(TextView textView) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        attachControl(textView, new StatusTextView(textView));
    }

    public void bindCheckable(View view, int checkedToggleButton) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        attachControl(view, new CheckableView(view, checkedToggleButton));
    }

    public void bindClosedCaptions(View view) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        view.setOnClickListener(new LeftClickListener(this));
        attachControl(view, new ClosedCaptionView(view, this.activity));
    }

    /**
     * detachSession has to run while viewControls still holds the bindings, so that each is
     * unbound before the map is emptied; only then is event registration dropped and the delegate
     * cleared.
     */
    public void dispose() {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        detachSession();
        this.viewControls.clear();
        if (this.sessionManager != null) {
            this.sessionManager.unregister(this, CastSession.class);
        }
        this.delegate = null;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        return this.remoteMediaClient;
    }

    public boolean hasRemoteMediaClient() {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        return this.remoteMediaClient != null;
    }

    /**
     * Acts only with an active client and a FragmentActivity host; any fragment already under the
     * strings[2] tag is removed in the same transaction that shows the new dialog, so only one
     * copy stays.
     */
    public void openExpandedController(View view) {
        RemoteMediaClient remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 != null && remoteMediaClient2.isActive() && (this.activity instanceof FragmentActivity)) {
            DialogFragment newInstance = TrackSelectionDialogFragment.newInstance();
            FragmentTransaction beginTransaction = ((FragmentActivity) this.activity).getSupportFragmentManager().beginTransaction();
            FragmentManager supportFragmentManager = ((FragmentActivity) this.activity).getSupportFragmentManager();
            String string = Array.get(strings, 2).toString();
            Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(string);
            if (findFragmentByTag != null) {
                beginTransaction.remove(findFragmentByTag);
            }
            newInstance.show(beginTransaction, string);
        }
    }

    /**
     * Does nothing without an active client.
     */
    public void stopPlayback(ImageView imageView) {
        RemoteMediaClient remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 != null && remoteMediaClient2.isActive()) {
            remoteMediaClient2.stop();
        }
    }

    /**
     * Non-live media seeks to position plus step with no upper bound; live streams are capped at
     * live window end plus stream start. Example: position 50000, step 30000, window end 60000,
     * stream start 10000 gives min(80000, 70000) = 70000.
     */
    public void seekForward(View view, long stepInMs) {
        RemoteMediaClient remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 != null && remoteMediaClient2.isActive()) {
            if (getRemoteMediaClient() == null || !getRemoteMediaClient().isActive() || !getRemoteMediaClient().isLiveStream()) {
                remoteMediaClient2.seekTo(stepInMs + remoteMediaClient2.getStreamPosition());
                return;
            }
            remoteMediaClient2.seekTo(Math.min((stepInMs + remoteMediaClient2.getStreamPosition()), this.playbackConfig.getLiveWindowEnd() + this.playbackConfig.getStreamStart()));
        }
    }

    /**
     * Mirrors seekForward: non-live media subtracts the step with no lower bound, and live streams
     * are floored at live window start plus stream start. Example: position 20000, step 30000,
     * window start 5000, stream start 10000 gives max(-10000, 15000) = 15000.
     */
    public void seekBackward(View view, long stepInMs) {
        RemoteMediaClient remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 != null && remoteMediaClient2.isActive()) {
            if (getRemoteMediaClient() == null || !getRemoteMediaClient().isActive() || !getRemoteMediaClient().isLiveStream()) {
                remoteMediaClient2.seekTo(remoteMediaClient2.getStreamPosition() - stepInMs);
                return;
            }
            remoteMediaClient2.seekTo(Math.max((remoteMediaClient2.getStreamPosition() - stepInMs), this.playbackConfig.getLiveWindowStart() + this.playbackConfig.getStreamStart()));
        }
    }

    /**
     * Starts an activity whose class name is the media options' session id, resolved against the
     * application context; nothing happens when the options are missing or the id is empty.
     */
    public void openTargetActivity(View view) {
        ConnectionParams castOptions = AdsClient.getOrCreate(this.activity).getConfig().getMediaOptions();
        if (castOptions != null && !TextUtils.isEmpty(castOptions.getSessionId())) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(this.activity.getApplicationContext(), castOptions.getSessionId()));
            this.activity.startActivity(intent);
        }
    }

    /**
     * Flips the mute state of the session read from the application context's client, not the
     * bound media client; an IOException or IllegalArgumentException is logged and not rethrown.
     */
    public void toggleClosedCaptions(ImageView imageView) {
        CastSession castSession = AdsClient.getOrCreate(this.activity.getApplicationContext()).getVolumeSource().getTypedClient();
        if (castSession != null && castSession.isConnected()) {
            try {
                // Lets the compiler accept the IOException catch below.
                if (false) {
                    throw (IOException) null;
                }
                castSession.setMuted(!castSession.isMuted());
            } catch (IOException | IllegalArgumentException e) {
                logger.error(Array.get(strings, 3).toString(), e);
            }
        }
    }

    /**
     * Returns without storing anything when there is no session manager.
     */
    public final void attachControl(View view, ControlBinding controlBinding) {
        if (this.sessionManager == null) {
            return;
        }
        // The binding is stored even when no session is bound, so a later bindSession can bind it.
        List list = this.viewControls.get(view);
        if (list == null) {
            list = new ArrayList();
            this.viewControls.put(view, list);
        }
        list.add(controlBinding);
        // With a client already bound, the new binding is bound to the manager's current session
        // and all controls are refreshed, not only the new one.
        if (hasRemoteMediaClient()) {
            controlBinding.bind(this.sessionManager.getTypedClient());
            refreshControls();
        }
    }

    /**
     * HashMap iteration order means views are updated in no fixed order.
     */
    public final void refreshControls() {
        for (List<ControlBinding> it : this.viewControls.values()) {
            for (ControlBinding controlBinding : it) {
                controlBinding.onStatusUpdate();
            }
        }
    }

    /**
     * Turns progress updates back on for each listener, undoing onSeekBarStartTracking. Bar
     * positions are relative to the stream start: position 1500 with stream start 4000 seeks to
     * 5500, marked live only while playing and when the helper reports 5500 at the live edge.
     */
    public final void seekToPosition(int position) {
        for (ControlState controlState : this.progressListeners) {
            controlState.setProgressUpdates(true);
        }
        RemoteMediaClient remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 != null && remoteMediaClient2.isActive()) {
            long streamStart = position + this.playbackConfig.getStreamStart();
            remoteMediaClient2.seek(new ItemState.Builder()
                    .setPosition(streamStart)
                    .setLive(remoteMediaClient2.isPlaying() && this.playbackConfig.isAtLiveEdge(streamStart))
                    .build());
        }
    }

    /**
     * Only changes made by the user reach the listeners, offset by stream start as in
     * seekToPosition; other progress changes are dropped.
     */
    public final void notifySeekListeners(int position, boolean z) {
        if (z) {
            for (ControlState controlState : this.progressListeners) {
                controlState.onSeekProgress(((long) position) + this.playbackConfig.getStreamStart());
            }
        }
    }

    /**
     * Returns at once when a client is already bound. A connected session with a null media player
     * leaves remoteMediaClient null, so no callback is registered and no control is bound.
     */
    public final void bindSession(RemoteClient session) {
        if (!hasRemoteMediaClient() && (session instanceof CastSession) && session.isConnected()) {
            CastSession castSession = (CastSession) session;
            this.remoteMediaClient = castSession.getMediaPlayer();
            if (this.remoteMediaClient != null) {
                this.remoteMediaClient.registerCallback(this);
                this.playbackConfig.session = castSession.getMediaPlayer();
                for (List<ControlBinding> it : this.viewControls.values()) {
                    for (ControlBinding controlBinding : it) {
                        controlBinding.bind(castSession);
                    }
                }
                refreshControls();
            }
        }
    }

    public final void onSeekBarStopTracking(CastSeekBar castSeekBar) {
        seekToPosition(castSeekBar.getProgress());
    }

    public final void onSeekBarProgressChanged(CastSeekBar castSeekBar, int progress, boolean fromUser) {
        notifySeekListeners(progress, fromUser);
    }

    public final void addProgressListener(ControlState controlState) {
        this.progressListeners.add(controlState);
    }

    /**
     * Drag start switches progress updates off on every listener; drag end turns them back on
     * through seekToPosition.
     */
    public final void onSeekBarStartTracking(CastSeekBar castSeekBar) {
        stopProgressUpdates();
    }

    public final void stopProgressUpdates() {
        for (ControlState controlState : this.progressListeners) {
            controlState.setProgressUpdates(false);
        }
    }

    public final MediaPositionHelper getPlaybackConfig() {
        return this.playbackConfig;
    }

    /**
     * Like resumeSeek, acts only on an active client and passes null to the client call.
     */
    public void stopSeek(View view) {
        RemoteMediaClient remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 != null && remoteMediaClient2.isActive()) {
            remoteMediaClient2.pauseSeekUpdates(null);
        }
    }

    public void resumeSeek(View view) {
        RemoteMediaClient remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 != null && remoteMediaClient2.isActive()) {
            remoteMediaClient2.resumeSeekUpdates(null);
        }
    }

    @Override
    public void onSessionEnded(CastSession castSession, int i) {
        // Endings and failed starts or resumes detach; a suspension does nothing here.
        detachSession();
    }

    @Override
    public void onSessionStartFailed(CastSession castSession, int i) {
        detachSession();
    }

    /**
     * Resumed and started sessions both go through bindSession, which ignores them while a client
     * is already bound.
     */
    @Override
    public void onSessionResumed(CastSession castSession, boolean z) {
        bindSession(castSession);
    }

    @Override
    public void onSessionSuspended(CastSession castSession, int i) {
    }

    @Override
    public void onSessionEnding(CastSession castSession) {
    }

    @Override
    public void onSessionStarting(CastSession castSession) {
    }

    @Override
    public void onSessionResuming(CastSession castSession, String str) {
    }

    @Override
    public void onSessionStarted(CastSession castSession, String str) {
        bindSession(castSession);
    }

    @Override
    public void onSessionResumeFailed(CastSession castSession, int i) {
        detachSession();
    }

    /**
     * Returns when no client is bound. Bindings stay in viewControls after unbind, so a later
     * bindSession binds them again; clearing remoteMediaClient last is what lets that happen.
     */
    public final void detachSession() {
        if (!hasRemoteMediaClient()) {
            return;
        }
        this.playbackConfig.session = null;
        for (List<ControlBinding> it : this.viewControls.values()) {
            for (ControlBinding controlBinding : it) {
                controlBinding.unbind();
            }
        }
        this.remoteMediaClient.unregisterCallback(this);
        this.remoteMediaClient = null;
    }

    /**
     * Controls are refreshed before the delegate is told, here and in the status callbacks below.
     */
    @Override
    public void onPreloadStatusUpdated() {
        refreshControls();
        if (delegate != null) {
            delegate.onPreloadStatusUpdated();
        }
    }

    @Override
    public void onQueueStatusUpdated() {
        refreshControls();
        if (delegate != null) {
            delegate.onQueueStatusUpdated();
        }
    }

    @Override
    public void onMetadataUpdated() {
        refreshControls();
        if (delegate != null) {
            delegate.onMetadataUpdated();
        }
    }

    /**
     * Only one delegate is kept; a new call replaces the previous one, and null removes it.
     */
    public void setListener(RemoteMediaClient.ItemListCallback listener) {
        Preconditions.checkMainThread(Array.get(strings, 1).toString());
        this.delegate = listener;
    }

    /**
     * Calls each binding's onSessionResumed hook instead of refreshing, then forwards to the
     * delegate.
     */
    @Override
    public void onUnbind() {
        for (List<ControlBinding> it : this.viewControls.values()) {
            for (ControlBinding controlBinding : it) {
                controlBinding.onSessionResumed();
            }
        }
        if (this.delegate != null) {
            this.delegate.onUnbind();
        }
    }

    @Override
    public void onMediaStatusUpdated() {
        refreshControls();
        if (this.delegate != null) {
            this.delegate.onMediaStatusUpdated();
        }
    }

    @Override
    public void onMediaQueueUpdated() {
        refreshControls();
        if (this.delegate != null) {
            this.delegate.onMediaQueueUpdated();
        }
    }
}
