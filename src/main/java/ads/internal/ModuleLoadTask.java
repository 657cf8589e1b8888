/*
 * Sets up the owner's measurement proxy. It decides whether the given package and class are passed
 * on, loads a dynamite proxy, and compares the embedded and remote versions of one module. It then
 * hands these results in a ConfigParcel to the proxy's initialize, along with the wrapped context.
 * Any exception along the way goes to MeasurementService.handleException and does not leave
 * execute.
 */
package ads.internal;

import app.wrapper.ObjectWrapper;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

import java.lang.reflect.Array;

import app.analytics.internal.ResourceLookup2;

import app.strings.StringDecoder;

public final class ModuleLoadTask extends TaskRunnable {
    public final MeasurementService owner;
    public final String packageName;
    public final String className;
    public final Context context;
    public final Bundle extras;
  private static String[] strings;

  public ModuleLoadTask(
      MeasurementService owner,
      String packageName,
      String className,
      Context context,
      Bundle extras) {
    super(owner, true);
    this.owner = owner;
    this.packageName = packageName;
    this.className = className;
    this.context = context;
    this.extras = extras;
  }

  @Override
  public final void execute() {
    try {
      String remotePackageName;
      String remoteClassName;
      String appName;
      // Only when the owner accepts this package and class pair are both forwarded, with the
      // owner's tag as appName; otherwise all three are sent as null.
      if (MeasurementService.checkLocalModeEligible(owner, this.packageName, this.className)) {
        remoteClassName = this.className;
        remotePackageName = this.packageName;
        appName = MeasurementService.getTag(owner);
      } else {
        appName = null;
        remotePackageName = null;
        remoteClassName = null;
      }

      MeasurementService.initialize(context);

      // Remote loading is chosen when collection is enabled or when a package was accepted above.
      boolean useRemote = MeasurementService.getCollectionEnabled() || remotePackageName != null;
      MeasurementService.setProxy(owner, owner.loadDynamiteProxy(context, useRemote));
      // The proxy is read back through the owner, so a null from loadDynamiteProxy ends the task
      // with a warning and no call to initialize.
      if (MeasurementService.getProxy(owner)
          == null) {
        Log.w(
            MeasurementService.getTag(owner),
            Array.get(strings, 1).toString());
        return;
      }

      // Both versions are looked up under the same decoded module name.
      int embeddedVersion =
          DynamiteModule.getLocalVersion(context, Array.get(strings, 0).toString());
      int remoteVersion =
          DynamiteModule.getRemoteVersion(context, Array.get(strings, 0).toString());
      int maxVersion;
      boolean usingRemote;
      // Example: embedded 5 and remote 3 give maxVersion 5 and usingRemote true, because remote
      // counts only when it is strictly older. On the other branch, embedded 0 and remote 3 give 3
      // and false, because a positive embedded version wins there.
      if (useRemote) {
        maxVersion = Math.max(embeddedVersion, remoteVersion);
        usingRemote = remoteVersion < embeddedVersion;
      } else {
        maxVersion = embeddedVersion > 0 ? embeddedVersion : remoteVersion;
        usingRemote = embeddedVersion > 0;
      }

      ConfigParcel config =
          new ConfigParcel(
              37000L,
              maxVersion,
              usingRemote,
              appName,
              remotePackageName,
              remoteClassName,
              extras,
              ResourceLookup2.getResourcePackage(context));

      // The context crosses to the proxy wrapped by ObjectWrapper; startTime is not set in this
      // class and comes from the base task.
      MeasurementService.getProxy(owner).initialize(ObjectWrapper.wrap(context),
          config, startTime);
    } catch (Exception e) {
      MeasurementService.handleException(owner, e, true, false);
    }
  }

  static {
    String[] serialized = new String[] {
      "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184ad26bae7a23e7e30dfff32d551710af3d",
      "ScKit-00e888be9ff5fe5ac9307b9bf0cd3c55b4e88e9c02d4723a266b367c9d790b4752e9f81fa7985d5d676283baa8a002c8",
    };
    String[] result = new String[serialized.length];
    result[0] = StringDecoder.decode(serialized[0]);
    result[1] = StringDecoder.decode(serialized[1]);
    strings = result;
  }
}
