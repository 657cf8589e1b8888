/*
 * Stores a client, a name and a device session listener; accept casts its two arguments to a
 * service client and a task completion source and passes them, after the name and listener, to the
 * client's sendNamed.
 */
package cast.model;

import android.os.RemoteException;

import app.cast.media.CastServiceClient;
import api.internal.ResultConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class NamedCallback implements ResultConsumer {
  private static String[] strings;

  public NamedCallback(CastClientImpl owner, String name, CastSessions.DeviceSessionListener key) {
    this.owner = owner;
    this.name = name;
    this.key = key;
  }

  @Override
  public final void accept(Object c, Object l) throws RemoteException {
    owner.sendNamed(name, key, (CastServiceClient) c, (TaskCompletionSource) l);
  }

  public final String name;
  public final CastSessions.DeviceSessionListener key;

  public final CastClientImpl owner;
}
