/*
 * Stores a client and a double amount; accept casts its two arguments to a service client and a
 * task completion source and hands them, with the amount, to the client's sendDouble.
 */
package cast.model;

import android.os.RemoteException;

import app.cast.media.CastServiceClient;
import api.internal.ResultConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DoubleResultCallback implements ResultConsumer {
  private static String[] strings;

  public DoubleResultCallback(CastClientImpl owner, double amount) {
    this.owner = owner;
    this.amount = amount;
  }

  @Override
  public final void accept(Object c, Object l) throws RemoteException {
    owner.sendDouble(amount, (CastServiceClient) c, (TaskCompletionSource) l);
  }

  public final double amount;

  public final CastClientImpl owner;
}
