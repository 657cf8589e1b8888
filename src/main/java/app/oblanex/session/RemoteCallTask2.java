/*
 * A task that, when run, sends the pack options as a bundle to the remote service over the
 * client's primary connection, together with a StringListCallback built on the given callback. If
 * the call throws a RemoteException, the exception is logged with the single decoded message and
 * the callback fails with a RuntimeException that wraps it.
 */
package app.oblanex.session;

import android.os.RemoteException;

import java.lang.reflect.Array;
import java.util.Map;

import app.strings.StringDecoder;
import app.integrity.util.FailureReportingTask;
import app.integrity.util.IRemoteService;
import app.tasks2.TaskCompletionSource;

public final class RemoteCallTask2 extends FailureReportingTask {
  public final AssetPackServiceClient service;
  public final Map options;
  public final TaskCompletionSource callback;
  private static String[] keyStrings = {
      StringDecoder.
          decode(new String[]{"ScKit-f12b6d7c7b83812cf5f86fb0ab53e542"}[0])};

  public RemoteCallTask2(AssetPackServiceClient service, TaskCompletionSource completer, Map map,
                         TaskCompletionSource callback) {
    // The completer goes to the FailureReportingTask base class, while callback is a separate
    // source that this class fails directly on a RemoteException.
    super(completer);
    this.service = service;
    this.options = map;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    try {
      ((IRemoteService) AssetPackServiceClient.getPrimaryConnection(service)
          .getService()).postMessage(AssetPackServiceClient.getPackageName(service),
          AssetPackServiceClient.buildPackBundle(this.options), new StringListCallback(service,
              callback));
    } catch (RemoteException exception) {
      AssetPackServiceClient.getLogger().
          logThrowable(exception, Array.get(keyStrings, 0).toString(),
              new Object[0]);
      callback.trySetException(
          new RuntimeException(exception));
    }
  }
}
