package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.sdk.android.services.common.api.StatusException;
import app.sdk.android.services.tasks.TaskResultSource;

public abstract class TaskBackedCall<T> extends ApiCall {

  private static String[] labels;

  public final TaskResultSource<T> taskSource;

  public TaskBackedCall(int i, TaskResultSource<T> taskSource) {
    super(i);
    this.taskSource = taskSource;
  }

  @Override
  public final void onStatusFailure(Status status) {
    this.taskSource.trySetException(new StatusException(status));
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
      onStatusFailure(ApiCallBase.statusFromRemoteException(deadObjectException));
      throw deadObjectException;
    } catch (RemoteException remoteException) {
      onStatusFailure(ApiCallBase.statusFromRemoteException(remoteException));
    } catch (RuntimeException runtimeException) {
      this.taskSource.trySetException(runtimeException);
    }
  }

  public abstract void doExecute(ClientConnection<?> connection) throws RemoteException;
  
}
