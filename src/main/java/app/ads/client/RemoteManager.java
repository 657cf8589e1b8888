/*
 * Wraps an IRemoteClient binder plus the caller's Context. register and unregister wrap a listener
 * and a client class in a SessionCallbackAdapter and pass it to the service. getClient unwraps the
 * service's current client wrapper into a RemoteClient, and getTypedClient narrows that to a
 * CastSession. Every remote failure is logged and swallowed, with null returned where a value is
 * expected.
 */
package app.ads.client;

import android.content.Context;
import android.os.RemoteException;

import app.cast.media.TaggedLogger;
import app.ads.client.CastSession;
import app.service.connection.Preconditions;
import app.wrapper.IObjectWrapper;
import app.wrapper.ObjectWrapper;
import app.strings.StringDecoder;

/**
 * Registers listeners with a remote service and looks up the
 * {@link RemoteClient} it currently holds.
 */

public class RemoteManager {

  private static String[] LABELS = {
      StringDecoder.decode("ScKit-c28ce84c939bc63118947ab89854f9ba"),
      StringDecoder.decode("ScKit-c6512ae2d8524a8bd981c4d83b670efa2e86bfee9e83b7798de77b3f3a850937c2b2439e5a265ba5f6dabb5566b4d04b"),
      StringDecoder.decode("ScKit-37a62d590a1e8331532cee1c3904e999d1622f5016fbff5955c8f76996306b16"),
      StringDecoder.decode("ScKit-3898040575642d7f60a852a3d64d20abf5cfd91c62a0f955bb8a618be2b617bb"),
      StringDecoder.decode("ScKit-8af69c27658451172d3756d85c9cf9a28507774f5b9000c72e71f91d9754c8aa"),
      StringDecoder.decode("ScKit-df009f3ab012cd730c2087d5312aff9ef4d75cb4ec62945b5b72ef42f357ad9e"),
      StringDecoder.decode("ScKit-a122dbf4c848ea19f9105ddae9571fa11a545a10d3916c376d5f7854ce2bd7f7"),
      StringDecoder.decode("ScKit-e7506e34b28a73c38406a57ce91e0aafc92a324699737b91f0fe69749ec52840"),
      StringDecoder.decode("ScKit-8c210c2e635998ba8628ce164f925783"),
  };

  public static final TaggedLogger logger = new TaggedLogger(LABELS[0]);
  public final IRemoteClient service;
  public final Context context;

  public RemoteManager(IRemoteClient service, Context context) {
    this.service = service;
    this.context = context;
  }

  /**
   * Null listener or class is rejected before the main-thread check and before anything reaches
   * the service.
   */
  public <T extends RemoteClient> void register(Listener<T> listener, Class<T> clientClass) {
    Preconditions.checkNotNull(listener);
    Preconditions.checkNotNull(clientClass);
    Preconditions.checkMainThread(LABELS[1]);
    try {
      service.registerCallback(new SessionCallbackAdapter<T>(listener, clientClass));
    } catch (RemoteException e) {
      logger.debugWithCause(e, LABELS[3], LABELS[2], IRemoteClient.class.getSimpleName());
    }
  }

  public void setEnabled(boolean enabled) {
    Preconditions.checkMainThread(LABELS[1]);
    try {
      logger.info(LABELS[4], context.getPackageName());
      // The first flag is always true; only the second follows the caller's argument.
      service.applyFlags(true, enabled);
    } catch (RemoteException e) {
      logger.debugWithCause(e, LABELS[3], LABELS[5], IRemoteClient.class.getSimpleName());
    }
  }

  public CastSession getTypedClient() {
    Preconditions.checkMainThread(LABELS[1]);
    RemoteClient c = getClient();
    // Gives null both when there is no current client and when it is not a CastSession.
    return ((c != null) && (c instanceof CastSession)) ? (CastSession)c : null;
  }

  public RemoteClient getClient() {
    Preconditions.checkMainThread(LABELS[1]);
    try {
      // The cast throws ClassCastException if the unwrapped object is not a RemoteClient.
      return (RemoteClient) ObjectWrapper.unwrap(service.getClientWrapper());
    } catch (RemoteException e) {
      logger.debugWithCause(e, LABELS[3], LABELS[6], IRemoteClient.class.getSimpleName());
      return null;
    }
  }

  /**
   * Builds a fresh adapter instead of reusing the one made in register. A null listener is
   * silently ignored, but a null class is still rejected.
   */
  public <T extends RemoteClient> void unregister(Listener<T> listener, Class clientClass) {
    Preconditions.checkNotNull(clientClass);
    Preconditions.checkMainThread(LABELS[1]);
    if (listener != null) {
      try {
        service.unregisterCallback(new SessionCallbackAdapter<T>(listener, clientClass));
      } catch (RemoteException e) {
        logger.debugWithCause(e, LABELS[3], LABELS[7], IRemoteClient.class.getSimpleName());
      }
    }
  }

  /**
   * Unlike the other accessors, this performs no main-thread check.
   */
  public final IObjectWrapper getSession() {
    try {
      return service.getActiveClientWrapper();
    } catch (RemoteException e) {
      logger.debugWithCause(e, LABELS[3], LABELS[8], IRemoteClient.class.getSimpleName());
    }
    return null;
  }
}
