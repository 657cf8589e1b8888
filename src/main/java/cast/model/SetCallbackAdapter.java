/*
 * Captures a client, key and value so that accept can later forward them to
 * CastClientImpl.dispatch, together with the service client and task completion source it
 * receives.
 */
package cast.model;

import android.os.RemoteException;

import app.cast.media.CastServiceClient;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetCallbackAdapter implements RemoteCall {
   private static String[] keyNames;
   public final CastClientImpl client;
   public final String key;
   public final String value;
   public final CountValue countValue;

   public SetCallbackAdapter(CastClientImpl client, String key, String value, CountValue countValue) {
      this.client = client;
      this.key = key;
      this.value = value;
      // The supplied value is not kept; the call below always passes null in its place.
      this.countValue = null;
   }

   @Override
   public final void accept(Object serviceClient, Object taskSource) throws RemoteException {
      // The arguments must be a CastServiceClient and a TaskCompletionSource, or the casts throw
      // ClassCastException.
      this.client.dispatch(this.key, this.value, null, (CastServiceClient)serviceClient, (TaskCompletionSource)taskSource);
   }
}
