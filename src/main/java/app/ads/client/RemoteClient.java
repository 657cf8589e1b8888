/*
 * Binds a client to a remote service and relays traffic both ways. The constructor hands the inner
 * Callback to DynamiteBridge.createDataSource and keeps the returned ICastService. The query and
 * command methods forward to that service, and the remote side calls back through Callback into
 * the enclosing instance's hooks. Each RemoteException is logged and swallowed: queries then
 * return false and getView returns null.
 */
package app.ads.client;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import app.cast.media.TaggedLogger;
import cast.ui.DynamiteBridge;
import app.service.connection.Preconditions;
import app.wrapper.IObjectWrapper;
import app.wrapper.ObjectWrapper;
import app.strings.StringDecoder;

/**
 * Base class for a client whose state is reported to and driven by a remote
 * service through {@link Callback}.
 */

public abstract class RemoteClient {

  /**
   * Initialized before the constructor body runs, so it is already non-null when passed to
   * createDataSource.
   */
  public final Callback callback = new Callback();
  public final ICastService service;

  public RemoteClient(Context context, String wrapperVersion,
      String wrapperResources) {
    service = DynamiteBridge.createDataSource(context, wrapperVersion, wrapperResources, callback);
  }

  public abstract void onStart(Bundle b);
  public abstract void onResume(Bundle b);
  public abstract void onStateChanged(boolean visible);

  public void onPreCreate(Bundle instance) {
  }

  public void onPostCreate(Bundle instance) {
  }

  /**
   * Defaults to 0 and is what Callback.getTimeout reports to the remote side; subclasses may
   * override it.
   */
  public long getVersion() {
    Preconditions.checkMainThread(LABELS[1]);
    return 0;
  }

  /**
   * Like isConnecting and isReady, this checks for the main thread first and returns false when
   * the binder call fails.
   */
  public boolean isConnected() {
    Preconditions.checkMainThread(LABELS[1]);
    try {
      return service.isConnected();
    } catch (RemoteException e) {
      logger.debugWithCause(e, LABELS[3], LABELS[2], ICastService.class.getSimpleName());
      return false;
    }
  }

  public boolean isConnecting() {
    Preconditions.checkMainThread(LABELS[1]);
    try {
      return service.isConnecting();
    } catch (RemoteException e) {
      logger.debugWithCause(e, LABELS[3], LABELS[4], ICastService.class.getSimpleName());
      return false;
    }
  }

  public boolean isReady() {
    Preconditions.checkMainThread(LABELS[1]);
    try {
      return service.isReady();
    } catch (RemoteException e) {
      logger.debugWithCause(e, LABELS[3], LABELS[5], ICastService.class.getSimpleName());
      return false;
    }
  }

  /**
   * Passes the value straight to service.setPriority; the three setters skip the main-thread check
   * the queries perform.
   */
  public final void setMode(int mode) {
    try {
      service.setPriority(mode);
    } catch (RemoteException e) {
      logger.debugWithCause(e, LABELS[3], LABELS[6], ICastService.class.getSimpleName());
    }
  }

  /**
   * Forwards to service.stopSession with the given value.
   */
  public final void setLevel(int level) {
    try {
      service.stopSession(level);
    } catch (RemoteException e) {
      logger.debugWithCause(e, LABELS[3], LABELS[7], ICastService.class.getSimpleName());
    }
  }

  /**
   * Forwards to service.startSession with the given value.
   */
  public final void setPriority(int priority) {
    try {
      service.startSession(priority);
    } catch (RemoteException e) {
      logger.debugWithCause(e, LABELS[3], LABELS[8], ICastService.class.getSimpleName());
    }
  }

  /**
   * Returns whatever object wrapper the service holds, or null if the call throws.
   */
  public final IObjectWrapper getView() {
    try {
      return service.getRemoteObject();
    } catch (RemoteException e) {
      logger.debugWithCause(e, LABELS[3], LABELS[9], ICastService.class.getSimpleName());
    }
    return null;
  }

  /**
   * Each remote event is routed to a method of the enclosing instance, so subclass overrides of
   * onStart, onResume, onStateChanged, onPreCreate and onPostCreate decide the behavior.
   */
  public final class Callback extends ServiceStub2 {
    @Override
    public final void onPreCreateCallback(Bundle bundle) {
      onPreCreate(bundle);
    }

    @Override
    public final void onPostCreateCallback(Bundle bundle) {
      onPostCreate(bundle);
    }

    @Override
    public final long getTimeout() {
      return getVersion();
    }

    @Override
    public final IObjectWrapper getViewCallback() {
      // Hands out the enclosing client itself, wrapped so it can cross the binder.
      return ObjectWrapper.wrap(RemoteClient.this);
    }

    @Override
    public final void onResumeCallback(Bundle bundle) {
      onResume(bundle);
    }

    @Override
    public final void onSaveState(Bundle bundle) {
      // The remote save-state event is routed to onStart, not to a save method.
      onStart(bundle);
    }

    @Override
    public final void onVisibilityChanged(boolean state) {
      RemoteClient.this.onStateChanged(state);
    }

    // Version code reported to the remote side.
    @Override
    public final int getVersionCode() {
      return 12451009;
    }
  }

  /**
   * Index 0 is the logger tag, 1 the message for every main-thread check, 3 the format for every
   * failure log, and the others are one per forwarding method.
   */
  private static String[] LABELS = {
      StringDecoder.decode("ScKit-90bd4cc7f9885675f2d8e96e55b813c6"),
      StringDecoder.decode("ScKit-c6512ae2d8524a8bd981c4d83b670efa2e86bfee9e83b7798de77b3f3a850937c2b2439e5a265ba5f6dabb5566b4d04b"),
      StringDecoder.decode("ScKit-e2db148bdf9e67261a7b358a40ae38b4"),
      StringDecoder.decode("ScKit-3898040575642d7f60a852a3d64d20abf5cfd91c62a0f955bb8a618be2b617bb"),
      StringDecoder.decode("ScKit-613407f92bf77ff6b5ec3a32a1320fe1"),
      StringDecoder.decode("ScKit-b20bbfb07a6f3bff4946e5974c2dd3c3"),
      StringDecoder.decode("ScKit-e2b9ad81e94b4431db03ee4bbd62d6ebb2b813fc2f3110b01cbf9d915e97f096"),
      StringDecoder.decode("ScKit-71bd59de099eb3fadf95905412bb94b0f49a0cb0af948b7f634777de9df33586"),
      StringDecoder.decode("ScKit-9e205c748a50cc500c711433006bcc47a8897290c3311f0173b51e512a214ecb"),
      StringDecoder.decode("ScKit-b7e2a2ae557800df7c4a022639ec43217cf41b734b71cc317c3a369c286f74df")};

  /**
   * Must stay below LABELS: static fields initialize in textual order, so moving it up would read
   * a null array.
   */
  public static final TaggedLogger logger = new TaggedLogger(LABELS[0]);
}
