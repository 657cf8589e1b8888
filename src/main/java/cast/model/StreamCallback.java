/*
 * Stores a client, a device session listener and a name; accept casts its two arguments to a
 * service client and a task completion source and passes them, after the listener and the name in
 * that order, to sendStream.
 */
package cast.model;

import android.os.RemoteException;

import app.cast.media.CastServiceClient;
import api.internal.ResultConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StreamCallback implements ResultConsumer {
  private static String[] strings;

  public StreamCallback(CastClientImpl owner, CastSessions.DeviceSessionListener key, String name) {
    this.owner = owner;
    this.key = key;
    this.name = name;
  }

  @Override
  public final void accept(Object c, Object l) throws RemoteException {
    owner.sendStream(key, name, (CastServiceClient) c, (TaskCompletionSource) l);
  }

  public final String name;
  public final CastSessions.DeviceSessionListener key;

  public final CastClientImpl owner;
}
