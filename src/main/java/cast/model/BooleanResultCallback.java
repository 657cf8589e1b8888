/*
 * Stores a client and a flag; accept casts its two arguments to a service client and a task
 * completion source and hands them, with the flag, to the client's sendBoolean.
 */
package cast.model;

import android.os.RemoteException;

import app.cast.media.CastServiceClient;
import api.internal.ResultConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanResultCallback implements ResultConsumer {
  private static String[] strings;

  public BooleanResultCallback(CastClientImpl owner, boolean it) {
    this.owner = owner;
    this.flag = it;
  }

  @Override
  public final void accept(Object c, Object l) throws RemoteException {
    owner.sendBoolean(flag, (CastServiceClient) c, (TaskCompletionSource) l);
  }

  public final boolean flag;

  public final CastClientImpl owner;
}
