/*
 * Runs one connection to a cast device. onStart and onResume read the device from a Bundle and
 * build and connect a fresh MediaClient through the ClientFactory, while onPreCreate and
 * onPostCreate only record the device. Inner callbacks carry the traffic: ConnectionCallbacks
 * reports connection outcomes to remoteService, ControlChannelListener turns remote requests into
 * join, launch and stop calls on the current client, LaunchCallback builds and wires a
 * RemoteMediaClient after a successful result, and ListenerDispatcher fans client events out to
 * the registered listeners. teardown resets the client, device, media player and metadata so a
 * later connect starts clean. Most public instance getters and setters first require the main
 * thread.
 */
package app.ads.client;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import app.cast.media.MediaSessionChannel;
import app.cast.media.TaggedLogger;
import app.common.ApiStatus;
import com.google.android.gms.common.api.ResultCallback;
import app.scan.options.RemoteMediaClient;
import app.service.connection.Preconditions;
import cast.media.notification.CastMediaSessionManager;
import cast.model.CastSessions;
import cast.model.SessionOptions;
import cast.ui.ClientFactory;
import cast.ui.ConnectionListener;
import cast.ui.DynamiteBridge;
import cast.ui.MediaClient;

import com.google.android.gms.cast.CastDevice;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.strings.StringDecoder;

public class CastSession
  extends RemoteClient
{
  /**
   * Messages decoded once when the class loads and used for logging and the main-thread checks;
   * each inner class keeps its own array.
   */
  private static final String[] STRINGS;
  /**
   * Shared with the inner classes, which log through it directly, and exposed through getLogger.
   */
  public static final TaggedLogger logger2;
  public final Context applicationContext;
  /**
   * Set by LaunchCallback for every result, failed or not, and cleared by teardown.
   */
  public CastSessions.SessionInfo applicationMetadata;
  /**
   * Current device client: null before the first connectDevice that finds a device and after
   * teardown, so every user checks for null first.
   */
  public MediaClient client;
  public final ClientFactory clientFactory;
  public CastDevice castDevice;
  /**
   * Created only on a successful launch or join result; teardown unbinds it from the client before
   * dropping it.
   */
  public RemoteMediaClient mediaPlayer;
  public final CastMediaSessionManager notifier;
  public final CastOptions options;
  /**
   * Built once in the constructor; it receives connection, state and launch outcomes, and
   * RemoteExceptions from its calls are logged, never rethrown.
   */
  public final TransformRequest remoteService;
  /**
   * A HashSet, so adding the same listener twice keeps one entry; dispatch iterates a copy.
   */
  public final Set<CastSessions.SessionListener> listeners;
  
  static
  {
    String[] decoded = new String[5];
    decoded[2] = StringDecoder.decode("ScKit-4c8a9b438639996fd4933efcc686888a12fc543cdab89fc68d30687a52c2116f");
    decoded[0] = StringDecoder.decode("ScKit-48615500a215d2bc93f0a79c9519210f");
    decoded[3] = StringDecoder.decode("ScKit-3898040575642d7f60a852a3d64d20abf5cfd91c62a0f955bb8a618be2b617bb");
    decoded[4] = StringDecoder.decode("ScKit-c6512ae2d8524a8bd981c4d83b670efa2e86bfee9e83b7798de77b3f3a850937c2b2439e5a265ba5f6dabb5566b4d04b");
    decoded[1] = StringDecoder.decode("ScKit-8088e78d44f730943eb7fed0722098b9819993ff4c99ec48f4850a6c9d03799f8ed73de992217b66d8afd09c0453653a5353b04aebda6661ba59dd92a1ba8b35");
    STRINGS = decoded;
    logger2 = new TaggedLogger(STRINGS[0].toString());
  }
  
  /**
   * remoteService is created last because it is handed a ControlChannelListener bound to this
   * instance, whose callbacks reach the fields set above.
   */
  public CastSession(Context context, String category, String sessionId, CastOptions castOptions, ClientFactory factory, CastMediaSessionManager sessionManager)
  {
    super(context, category, sessionId);
    this.listeners = new HashSet();
    // Only the application context is kept, and it is what clientFactory receives when
    // connectDevice builds a client.
    this.applicationContext = context.getApplicationContext();
    this.options = castOptions;
    this.notifier = sessionManager;
    this.clientFactory = factory;
    this.remoteService = DynamiteBridge.createSession(context, castOptions, getView(), new ControlChannelListener(null));
  }
  
  /**
   * Static accessors from here to getLogger give the inner classes and other code plain field
   * access with no main-thread check or null handling.
   */
  public static TransformRequest getRemoteService(CastSession session)
  {
    return session.remoteService;
  }
  
  public static Set getListeners(CastSession session)
  {
    return session.listeners;
  }
  
  public static MediaClient getClient(CastSession session)
  {
    return session.client;
  }
  
  public static CastMediaSessionManager getEventSink(CastSession session)
  {
    return session.notifier;
  }
  
  /**
   * Returns the value it stored, so a caller can assign and use it in one expression.
   */
  public static CastSessions.SessionInfo setApplicationMetadata(CastSession session, CastSessions.SessionInfo metadata)
  {
    session.applicationMetadata = metadata;
    return metadata;
  }
  
  // Reads the media player field without the main-thread check of getMediaPlayer().
  public static RemoteMediaClient currentMediaPlayer(CastSession session)
  {
    return session.mediaPlayer;
  }
  
  public static RemoteMediaClient setMediaPlayer(CastSession session, RemoteMediaClient player)
  {
    session.mediaPlayer = player;
    return player;
  }
  
  public static void dispatchTeardown(CastSession session, int reason)
  {
    session.teardown(reason);
  }
  
  public static TaggedLogger getLogger()
  {
    return logger2;
  }
  
  /**
   * A bundle with no device sets mode 3103 when isReady is true, otherwise level 3101, and leaves
   * any existing client untouched. With a device, the old client is disconnected and replaced by a
   * new one with fresh ListenerDispatcher and ConnectionCallbacks, and the outcome arrives later
   * through those callbacks.
   */
  public final void connectDevice(Bundle bundle)
  {
    // Assigned before the null test, so a bundle without a device also clears the previously
    // recorded device.
    this.castDevice = CastDevice.getFromBundle(bundle);
    if (this.castDevice == null)
    {
      if (isReady())
      {
        setMode(3103);
        return;
      }
      setLevel(3101);
      return;
    }
    // Disconnecting the old client first keeps at most one client connected for this session.
    if (this.client != null)
    {
      this.client.disconnect();
      this.client = null;
    }
    logger2.debug(STRINGS[1].toString(), new Object[] { this.castDevice });
    this.client = this.clientFactory.createClient(this.applicationContext, this.castDevice, this.options, new ListenerDispatcher(null), new ConnectionCallbacks(null));
    this.client.connect();
  }
  
  public final void teardown(int reason)
  {
    // The notifier is told first, before the client and player it may still refer to are cleared
    // below.
    this.notifier.disconnect(reason);
    if (this.client != null)
    {
      this.client.disconnect();
      this.client = null;
    }
    this.castDevice = null;
    if (this.mediaPlayer != null)
    {
      // Unbinding the player from the client before dropping the reference detaches the old player
      // from the client.
      this.mediaPlayer.setClient(null);
      this.mediaPlayer = null;
    }
    // A second call finds the client and player already null and only repeats the notifier call
    // and the null assignments.
    this.applicationMetadata = null;
  }
  
  /**
   * Forwards the flag to remoteService with a fixed 0; a RemoteException is logged and
   * setPriority(0) still runs.
   */
  @Override
  public void onStateChanged(boolean enabled)
  {
    try
    {
      this.remoteService.setEnabled(enabled, 0);
    }
    catch (RemoteException exception)
    {
      logger2.debugWithCause(exception, STRINGS[3].toString(), new Object[] { STRINGS[2].toString(), TransformRequest.class.getSimpleName() });
    }
    setPriority(0);
  }
  
  /**
   * Returns the media player's end time minus its start time, for example 61000 - 1000 = 60000, or
   * 0 when no launch has succeeded yet.
   */
  @Override
  public long getVersion()
  {
    Preconditions.checkMainThread(STRINGS[4].toString());
    if (this.mediaPlayer == null) {
      return 0L;
    }
    return this.mediaPlayer.getEndTime() - this.mediaPlayer.getStartTime();
  }
  
  /**
   * Only records the device; connecting is left to onStart and onResume.
   */
  @Override
  public void onPostCreate(Bundle bundle)
  {
    this.castDevice = CastDevice.getFromBundle(bundle);
  }
  
  @Override
  public void onPreCreate(Bundle bundle)
  {
    this.castDevice = CastDevice.getFromBundle(bundle);
  }
  
  @Override
  public void onResume(Bundle bundle)
  {
    connectDevice(bundle);
  }
  
  @Override
  public void onStart(Bundle bundle)
  {
    connectDevice(bundle);
  }
  
  /**
   * A null listener is ignored rather than stored.
   */
  public void addListener(CastSessions.SessionListener listener)
  {
    Preconditions.checkMainThread(STRINGS[4].toString());
    if (listener != null) {
      this.listeners.add(listener);
    }
  }
  
  public CastDevice getCastDevice()
  {
    Preconditions.checkMainThread(STRINGS[4].toString());
    return this.castDevice;
  }
  
  public RemoteMediaClient getMediaPlayer()
  {
    Preconditions.checkMainThread(STRINGS[4].toString());
    return this.mediaPlayer;
  }
  
  /**
   * Returns 0.0 while no client exists instead of failing.
   */
  public double getVolume()
  {
    Preconditions.checkMainThread(STRINGS[4].toString());
    if (this.client != null) {
      return this.client.getVolume();
    }
    return 0.0D;
  }
  
  /**
   * False when there is no client, whatever the device state.
   */
  public boolean isActive()
  {
    Preconditions.checkMainThread(STRINGS[4].toString());
    return (this.client != null) && (this.client.isActive());
  }
  
  public boolean isMuted()
  {
    Preconditions.checkMainThread(STRINGS[4].toString());
    return (this.client != null) && (this.client.isMuted());
  }
  
  public void removeListener(CastSessions.SessionListener listener)
  {
    Preconditions.checkMainThread(STRINGS[4].toString());
    if (listener != null) {
      this.listeners.remove(listener);
    }
  }
  
  /**
   * Does nothing when there is no client; an IOException from the client propagates to the caller.
   */
  public void setMuted(boolean muted) throws IOException
  {
    Preconditions.checkMainThread(STRINGS[4].toString());
    if (this.client != null) {
      this.client.setMuted(muted);
    }
  }
  
  public void setVolume(double volume) throws IOException
  {
    Preconditions.checkMainThread(STRINGS[4].toString());
    if (this.client != null) {
      this.client.setVolume(volume);
    }
  }
  
  /**
   * Receives requests through remoteService and applies them to whichever client is current at
   * call time, doing nothing when there is none.
   */
  public final class ControlChannelListener
    extends ServiceStub
  {
    private static final String[] STRINGS;
    
    static
    {
      STRINGS = new String[] {
        StringDecoder.decode("ScKit-b9eaacbe66d30c9e15ec763237acec78"),
        StringDecoder.decode("ScKit-dd99a89c90d176e1e691c3448c61588cf4d75cb4ec62945b5b72ef42f357ad9e") };
    }
    
    public ControlChannelListener() {}
    
    public ControlChannelListener(ConstructorTag tag)
    {
      this();
    }
    
    @Override
    public final void onMessageReceived(String namespace, String message)
    {
      if (CastSession.getClient(CastSession.this) != null) {
        // The join result goes to a LaunchCallback whose label, STRINGS[0], appears only in its
        // log messages.
        CastSession.getClient(CastSession.this).joinApplication(namespace, message).setResultCallback(new CastSession.LaunchCallback(STRINGS[0].toString()));
      }
    }
    
    @Override
    public final void onOptionsChanged(String name, SessionOptions sessionOptions)
    {
      if (CastSession.getClient(CastSession.this) != null) {
        // Launch results take the same LaunchCallback path as joins, under a different label.
        CastSession.getClient(CastSession.this).launchApplication(name, sessionOptions).setResultCallback(new CastSession.LaunchCallback(STRINGS[1].toString()));
      }
    }
    
    @Override
    public final void onChannelLeft(String name)
    {
      if (CastSession.getClient(CastSession.this) != null) {
        // No result callback is attached here, so a stop outcome is not reported back.
        CastSession.getClient(CastSession.this).stopApplication(name);
      }
    }
    
    @Override
    public final int getVersionCode()
    {
      return 12451009;
    }
    
    /**
     * Lets the remote side trigger the same teardown the session uses itself.
     */
    @Override
    public final void onTeardown(int reason)
    {
      CastSession.this.teardown(reason);
    }
  }
  
  public final class LaunchCallback
    implements ResultCallback<CastSessions.SessionInfo>
  {
    private static final String[] STRINGS;
    /**
     * A label supplied by ControlChannelListener, used only as a log argument.
     */
    public String sessionId;
    
    static
    {
      String[] decoded = new String[4];
      decoded[1] = StringDecoder.decode("ScKit-42397e98e6977661c74499f05d6744f556462eb14b5be90eaef018ef5e3ae684");
      decoded[0] = StringDecoder.decode("ScKit-c29fe223c3073b6d2ac4762e6f36123756462eb14b5be90eaef018ef5e3ae684");
      decoded[3] = StringDecoder.decode("ScKit-3898040575642d7f60a852a3d64d20abf5cfd91c62a0f955bb8a618be2b617bb");
      decoded[2] = StringDecoder.decode("ScKit-9ead1387e4f289c37172323ae1cb48f2");
      STRINGS = decoded;
    }
    
    public LaunchCallback(String sessionId)
    {
      this.sessionId = sessionId;
    }
    
    @Override
    public final void onResult(CastSessions.SessionInfo sessionInfo)
    {
      // Stored before the status is checked, so a failed result also replaces the previous
      // metadata.
      CastSession.setApplicationMetadata(CastSession.this, sessionInfo);
      try
      {
        if (sessionInfo.getStatus().isSuccess())
        {
          CastSession.logger2.debug(STRINGS[0].toString(), new Object[] { this.sessionId });
          // The player must be bound to the client before initialize, and initialized before the
          // notifier connects it; getCastDevice in the notifier call also requires this callback
          // to run on the main thread.
          CastSession.setMediaPlayer(CastSession.this, new RemoteMediaClient(new MediaSessionChannel(null)));
          CastSession.currentMediaPlayer(CastSession.this).setClient(CastSession.getClient(CastSession.this));
          CastSession.currentMediaPlayer(CastSession.this).initialize();
          CastSession.getEventSink(CastSession.this).connect(CastSession.currentMediaPlayer(CastSession.this), CastSession.this.getCastDevice());
          // Reports the launched session's metadata, name, id and stopped flag to remoteService.
          CastSession.this.remoteService.sendEvent(sessionInfo.getAppMetadata(), sessionInfo.getSessionName(), sessionInfo.getSessionId(), sessionInfo.isStopped());
          return;
        }
        CastSession.logger2.debug(STRINGS[1].toString(), new Object[] { this.sessionId });
        // On failure only the status code is reported; no player is created.
        CastSession.this.remoteService.setState(sessionInfo.getStatus().getStatusCode());
        return;
      }
      catch (RemoteException exception)
      {
        // A RemoteException on the success path is logged after the player is already set up, and
        // that player stays in place.
        CastSession.logger2.debugWithCause(exception, STRINGS[3].toString(), new Object[] { STRINGS[2].toString(), TransformRequest.class.getSimpleName() });
      }
    }
  }
  
  /**
   * Passed to each new client by connectDevice so client events reach the set of listeners
   * registered on the session.
   */
  public final class ListenerDispatcher
    extends CastSessions.SessionListener
  {
    public ListenerDispatcher() {}
    
    public ListenerDispatcher(ConstructorTag tag)
    {
      this();
    }
    
    @Override
    public final void onActiveInputChanged(int code)
    {
      // Iterating a copy lets a listener add or remove listeners during the callback without a
      // ConcurrentModificationException.
      Iterator iterator = new HashSet(CastSession.getListeners(CastSession.this)).iterator();
      while (iterator.hasNext()) {
        ((CastSessions.SessionListener)iterator.next()).onActiveInputChanged(code);
      }
    }
    
    @Override
    public final void onVolumeChanged(int code)
    {
      // The session is torn down and setPriority called with the same code before any listener is
      // notified, so listeners observe the cleared session.
      CastSession.this.teardown(code);
      CastSession.this.setPriority(code);
      Iterator iterator = new HashSet(CastSession.getListeners(CastSession.this)).iterator();
      while (iterator.hasNext()) {
        ((CastSessions.SessionListener)iterator.next()).onVolumeChanged(code);
      }
    }
    
    @Override
    public final void onApplicationMetadataChanged(c.g.a.c.d.d_2 metadata)
    {
      Iterator iterator = new HashSet(CastSession.getListeners(CastSession.this)).iterator();
      while (iterator.hasNext()) {
        ((CastSessions.SessionListener)iterator.next()).onApplicationMetadataChanged(metadata);
      }
    }
    
    @Override
    public final void onApplicationDisconnected()
    {
      Iterator iterator = new HashSet(CastSession.getListeners(CastSession.this)).iterator();
      while (iterator.hasNext()) {
        ((CastSessions.SessionListener)iterator.next()).onApplicationDisconnected();
      }
    }
    
    @Override
    public final void onApplicationStatusChanged(int code)
    {
      Iterator iterator = new HashSet(CastSession.getListeners(CastSession.this)).iterator();
      while (iterator.hasNext()) {
        ((CastSessions.SessionListener)iterator.next()).onApplicationStatusChanged(code);
      }
    }
    
    @Override
    public final void onStandbyChanged()
    {
      Iterator iterator = new HashSet(CastSession.getListeners(CastSession.this)).iterator();
      while (iterator.hasNext()) {
        ((CastSessions.SessionListener)iterator.next()).onStandbyChanged();
      }
    }
  }
  
  /**
   * Passed to each new client by connectDevice; each outcome is forwarded to remoteService, and a
   * RemoteException is logged.
   */
  public final class ConnectionCallbacks
    implements ConnectionListener
  {
    private static final String[] STRINGS;
    
    static
    {
      String[] decoded = new String[4];
      decoded[1] = StringDecoder.decode("ScKit-3898040575642d7f60a852a3d64d20abf5cfd91c62a0f955bb8a618be2b617bb");
      decoded[3] = StringDecoder.decode("ScKit-86f85601625ce4096380804fb3ece3eeb28435dbedef0f86b3f517137396c978");
      decoded[0] = StringDecoder.decode("ScKit-17185cabde689a0be2e3f800d5402868a8897290c3311f0173b51e512a214ecb");
      decoded[2] = StringDecoder.decode("ScKit-08c80aa23cc02090af1287d0a8afe00d");
      STRINGS = decoded;
    }
    
    public ConnectionCallbacks() {}
    
    public ConnectionCallbacks(ConstructorTag tag)
    {
      this();
    }
    
    @Override
    public final void onConnectionFailed(int code)
    {
      try
      {
        // The raw failure code is wrapped in an ApiStatus before it reaches remoteService.
        CastSession.this.remoteService.onConnectionFailed(new ApiStatus(code));
        return;
      }
      catch (RemoteException exception)
      {
        CastSession.logger2.debugWithCause(exception, STRINGS[1].toString(), new Object[] { STRINGS[0].toString(), TransformRequest.class.getSimpleName() });
      }
    }
    
    @Override
    public final void onConnected(Bundle bundle)
    {
      try
      {
        // On a reconnect an existing player is initialized again; before the first successful
        // launch there is none to initialize.
        if (CastSession.currentMediaPlayer(CastSession.this) != null) {
          CastSession.currentMediaPlayer(CastSession.this).initialize();
        }
        // The connection Bundle is not passed on; remoteService always receives null.
        CastSession.this.remoteService.onConnected(null);
        return;
      }
      catch (RemoteException exception)
      {
        CastSession.logger2.debugWithCause(exception, STRINGS[1].toString(), new Object[] { STRINGS[2].toString(), TransformRequest.class.getSimpleName() });
      }
    }
    
    @Override
    public final void onConnectionSuspended(int cause)
    {
      try
      {
        CastSession.this.remoteService.onConnectionSuspended(cause);
        return;
      }
      catch (RemoteException exception)
      {
        CastSession.logger2.debugWithCause(exception, CastSession.ConnectionCallbacks.STRINGS[1].toString(), new Object[] { CastSession.ConnectionCallbacks.STRINGS[3].toString(), TransformRequest.class.getSimpleName() });
      }
    }
  }
}
