/*
 * Reports to the ServiceUploader that the service component has gone away. It builds a
 * ComponentName from the app's context and the fixed class name in keys[0].
 */
package app.analytics.internal;

import android.content.ComponentName;
import android.content.Context;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/** Reports a disconnect of the service component to the {@link ServiceUploader}. */
public final class ComponentTask implements Runnable {
  // Encoded strings, decoded when the class is loaded.
  private static String[] keys =
          {
                  StringDecoder.decode(
                          "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a9cbe0c9bf97e5201f1ba43c0fdcb250478f2af9870acf81879e93f17a1bb76ee"),
          };
  public final AppMeasurementServiceConnection owner;

  public ComponentTask(AppMeasurementServiceConnection uploadServiceConnection) {
    this.owner = uploadServiceConnection;
  }

  @Override
  public final void run() {
    ServiceUploader serviceUploader = this.owner.owner;
    Context context = serviceUploader.appComponent.getContext();
    this.owner.owner.appComponent.getConfig();
    // The uploader reached through owner.owner is passed as the first argument to the static
    // onServiceDisconnected.
    ServiceUploader.onServiceDisconnected(serviceUploader, new ComponentName(context, Array.get(keys, 0).toString()));
  }
}
