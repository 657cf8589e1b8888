/*
 * Base for calls that report through a TaskCompletionSource instead of a pending result. runCall
 * runs the subclass's doExecute and turns each kind of failure into a task exception through
 * trySetException. Status failures are wrapped in ApiException, while plain exceptions are passed
 * through as they are.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;
import app.tasks.TaskCompletionSource;

public abstract class TaskBackedCall<T> extends ApiCall {

  private static String[] labels;

  public final TaskCompletionSource<T> taskSource;

  public TaskBackedCall(int i, TaskCompletionSource<T> taskSource) {
    super(i);
    this.taskSource = taskSource;
  }

  @Override
  public final void onStatusFailure(Status status) {
    // Wrapping the status in ApiException lets whoever reads the task's exception get at the
    // status.
    this.taskSource.trySetException(new ApiException(status));
  }

  @Override
  public final void onException(Exception exception) {
    this.taskSource.trySetException(exception);
  }

  @Override
  public final void runCall(ClientConnection<?> connection) throws DeadObjectException {
    try {
      doExecute(connection);
    } catch (DeadObjectException deadObjectException) {
      // statusFromRemoteException converts the failure. A DeadObjectException fails the task and
      // is then rethrown so the connection can handle the lost binder, while other
      // RemoteExceptions stop here.
      onStatusFailure(ApiCallBase.statusFromRemoteException(deadObjectException));
      throw deadObjectException;
    } catch (RemoteException remoteException) {
      onStatusFailure(ApiCallBase.statusFromRemoteException(remoteException));
    } catch (RuntimeException runtimeException) {
      // Runtime exceptions reach the task unwrapped, with no status attached.
      this.taskSource.trySetException(runtimeException);
    }
  }

  public abstract void doExecute(ClientConnection<?> connection) throws RemoteException;
  
}
