/*
 * Manages a lazily bound Android service whose work runs on a background handler thread shared by
 * every connector with the same key. `connect` runs a task at once when a service is held, or
 * queues it in `pending` and starts a bind, failing every queued task if the bind is refused.
 * `enqueue` and `disconnect` post work to the handler thread. The bound interface, the
 * `connecting` flag, the connection and the queue are read and changed by other classes through
 * static accessors that take the connector.
 */
package app.integrity.util;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.StringDecoder;

import app.tasks2.TaskCompletionSource;

public final class ServiceConnector<T extends IInterface> {
  // Encoded messages, decoded once when the class loads.
  private static String[] strings;

  static {
    String[] encoded = {"ScKit-ff30efc190bcf7a16141bcf510dabe74d6dec4c6e682ea016e0ea88718331db87cf41b734b71cc317c3a369c286f74df",
        "ScKit-4cf92fec88136f8f912960d8c87be8f30ca6e8e3c15f2cf7c8ed79839d65ea2a",
        "ScKit-4a65af309813d824efb8261341662408c03ff95175d3769abe77028a59c196c5",
        "ScKit-cdd7ff5219dbf747be5c0db9d83d5319",
        "ScKit-ad93581b9bee4184ec5ef2bc7c046ea7a8897290c3311f0173b51e512a214ecb",
        "ScKit-1caa67b7cf8f49df12990fc11683f740",
        "ScKit-64d84a751a8b82ed42de8d9df395c22eed8ceff38b71529a4ce0a52e91dbf7d7",
        "ScKit-a7049828130825c73fa53060d109cd7fd2e1bbd74c520c17b7b25eb1d5f214da",
        "ScKit-626ab843b3a5131bb2def8023dcdd3a32c4b19996b5b5858c8114d0d097e2cb2",
        "ScKit-a15ea1c1c067d5fe5ef0fa1cda6d0b63e329f2832489c44d5acfe91c502103ff"};
    String[] decoded = new String[10];
    decoded[3] = StringDecoder.decode(encoded[3]);
    decoded[7] = StringDecoder.decode(encoded[7]);
    decoded[4] = StringDecoder.decode(encoded[4]);
    decoded[2] = StringDecoder.decode(encoded[2]);
    decoded[5] = StringDecoder.decode(encoded[5]);
    decoded[9] = StringDecoder.decode(encoded[9]);
    decoded[8] = StringDecoder.decode(encoded[8]);
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[6] = StringDecoder.decode(encoded[6]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    strings = decoded;
  }

  /**
   * Shared by all instances and keyed by `componentName`, so connectors with equal keys post to
   * one thread; `postOnThread` guards it by locking the map itself.
   */
  public static final Map<String, Handler> handlers = new HashMap<>();
  public final ConnectionCallback<T> callback;
  public final String componentName;
  public final Context context;
  public final Intent bindIntent;
  public final List<FailureReportingTask> pending = new ArrayList<>();
  public final IBinder.DeathRecipient deathRecipient = new BinderDeathListener(this);
  /**
   * True from the start of `bindService` until the bind is refused or `clearBinding` resets it;
   * while true, `connect` queues tasks instead of running them.
   */
  public boolean connecting;
  public ServiceConnection connection;
  public T service;
  public final Logger2 logger;
  public final WeakReference<ServiceOwner> ownerRef;

  public ServiceConnector(
      Context context, Logger2 logger, String key, Intent intent, ConnectionCallback<T> callback) {
    ownerRef = new WeakReference<>(null);
    this.context = context;
    this.logger = logger;
    this.componentName = key;
    bindIntent = intent;
    this.callback = callback;
  }

  /**
   * With a service held and no bind under way, the task runs at once on the calling thread; during
   * a bind it is queued; otherwise it is queued and a new bind begins.
   */
  public static void connect(ServiceConnector<?> connector, FailureReportingTask task) {
    if (connector.service != null || connector.connecting) {
      if (connector.connecting) {
        connector.logger.logDebug(strings[2], new Object[0]);
        connector.pending.add(task);
      } else {
        task.run();
      }
    } else {
      connector.logger.logDebug(strings[0], new Object[0]);
      // Queued before binding so that, if `bindService` refuses, the failure loop below fails this
      // task too.
      connector.pending.add(task);
      // The listener is stored so that later calls can reach it through getConnection.
      ServiceConnectionListener localConnection =
          (ServiceConnectionListener) (connector.connection = new ServiceConnectionListener(connector));
      // Set before `bindService` so that a `connect` arriving while the bind is pending queues its
      // task instead of binding a second time.
      connector.connecting = true;
      if (!connector.context.bindService(connector.bindIntent, localConnection,
          Context.BIND_AUTO_CREATE)) {
        connector.logger.logDebug(strings[1], new Object[0]);
        connector.connecting = false;

        for (FailureReportingTask task2 : connector.pending) {
          TaskCompletionSource completer = task2.getCompleter();
          // Tasks with no completer are dropped without notice when the list is cleared.
          if (completer != null) {
            completer.trySetException(new ServiceUnavailableException());
          }
        }

        connector.pending.clear();
      }
    }
  }

  public static IInterface serviceOf(ServiceConnector connector) {
    return connector.service;
  }

  public static Logger2 getLogger(ServiceConnector connector) {
    return connector.logger;
  }

  public static ServiceConnection getConnection(ServiceConnector connector) {
    return connector.connection;
  }

  public static Context getContext(ServiceConnector connector) {
    return connector.context;
  }

  public static ConnectionCallback<? extends IInterface> getCallback(ServiceConnector connector) {
    return connector.callback;
  }

  /**
   * Requires a non-null `service`. If the remote process is already dead, `linkToDeath` throws
   * `RemoteException`, which is only logged, so no recipient is registered.
   */
  public static void linkDeath(ServiceConnector connector) {
    connector.logger.logDebug(strings[3], new Object[0]);
    try {
      connector.service.asBinder().linkToDeath(connector.deathRecipient, 0);
    } catch (RemoteException e) {
      connector.logger.logThrowable(e, strings[4], new Object[0]);
    }
  }

  public static List<FailureReportingTask> getPending(ServiceConnector connector) {
    return connector.pending;
  }

  public static void post(ServiceConnector connector, FailureReportingTask task) {
    connector.postOnThread(task);
  }

  /**
   * Also requires a non-null `service`, and ignores whether the recipient was found.
   */
  public static void unlinkDeath(ServiceConnector connector) {
    connector.logger.logDebug(strings[5], new Object[0]);
    connector.service.asBinder().unlinkToDeath(connector.deathRecipient, 0);
  }

  public static void setService(ServiceConnector connector, IInterface service) {
    connector.service = service;
  }

  public static void clearConnection(ServiceConnector connector) {
    connector.connection = null;
  }

  public static void clearBinding(ServiceConnector connector) {
    connector.connecting = false;
  }

  /**
   * Wraps the task and its completer in a `ServiceTask` so the work runs on this key's handler
   * thread rather than the caller's.
   */
  public final void enqueue(FailureReportingTask task) {
    postOnThread(new ServiceTask(this, task.getCompleter(), task));
  }

  /**
   * Posted to the same looper, so it runs after any work posted earlier for this key.
   */
  public final void disconnect() {
    postOnThread(new ServiceUnbinder(this));
  }

  public final T getService() {
    return service;
  }

  /**
   * Without an owner, every pending completer is failed with a `RemoteException` naming
   * `componentName`, and the queue is emptied; with an owner, the queue is kept and
   * `owner.execute` is called.
   */
  public final void handleDeath() {
    logger.logDebug(strings[6], new Object[0]);
    ServiceOwner owner = ownerRef.get();
    if (owner == null) {
      logger.logDebug(strings[7], new Object[]{componentName});

      for (FailureReportingTask task : pending) {
        TaskCompletionSource completer = task.getCompleter();
        if (completer != null) {
          // `RemoteException(String)` exists only from API 15, so older devices get an exception
          // with no message.
          if (Build.VERSION.SDK_INT < 15) {
            completer.trySetException(new RemoteException());
          } else {
            completer.trySetException(
                new RemoteException(String.valueOf(componentName).concat(strings[8])));
          }
        }
      }

      pending.clear();
    } else {
      logger.logDebug(strings[9], new Object[0]);
      owner.execute();
    }
  }

  /**
   * Example: two connectors built with key "a" share one `HandlerThread`, so their tasks run one
   * at a time in posting order; the post itself happens outside the lock.
   */
  public final void postOnThread(FailureReportingTask task) {
    Handler handler;
    Map<String, Handler> handlers = ServiceConnector.handlers;
    synchronized (handlers) {
      if (!handlers.containsKey(componentName)) {
        // Priority 10 is Android's background level; the thread is started first because
        // `getLooper` waits for a started thread's looper.
        HandlerThread thread = new HandlerThread(componentName, 10);
        thread.start();
        ServiceConnector.handlers.put(componentName, new Handler(thread.getLooper()));
      }

      handler = ServiceConnector.handlers.get(componentName);
    }

    handler.post(task);
  }

}
