/*
 * Binds a ServiceBinder to an external service, using the intent action in keys[1] and the package
 * and class in keys[2] and keys[3]. bindToService runs a fixed series of checks: a non-empty name,
 * the version check, a PackageManager, a resolved service in the expected package, and the version
 * check again. At the first failure it logs and returns. isServiceVersionCompatible reads the
 * package's versionCode through PackageHelper. Binding goes through ConnectionTracker, and whether
 * it succeeded is only logged.
 */
package app.analytics.internal;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.lang.reflect.Array;
import java.util.List;

import app.strings.StringDecoder;
import app.packages.PackageHelper;
import app.packages.PackageHelperProvider;
import com.google.android.gms.common.stats.ConnectionTracker;

/**
 * Binds a {@link ServiceBinder} to an external service once the service's package passes a
 * version check.
 */
public final class ServiceConnector {

  private static String[] keys;

  static {
    String[] encoded = {"ScKit-1a61b744f28eef8ad1dd260465ef618890db711e99e942334dc35291ab18b090588751fd69497bf22876b9c1f85192ff",
        "ScKit-ba3e8b5cd78f7610604f1094f21b092fd81473aa1a6c3511752a2c57b9b39cb5e2fd8dcfde13e2a742c7f11aa81123a4343a1b069d90164b7c8ba2e1955647d7",
        "ScKit-6c965a961b87aa4b150cc7fa846a67bc21274a18a2915958deb1e2a917c94b92",
        "ScKit-ba3e8b5cd78f7610604f1094f21b092f799160792ec46f3e815ead0cb4e7d1c4db68f5c0187124b1ecc9e8c1fd5d6f095510e59f37ac0fb4c1358de67b76e89512fc543cdab89fc68d30687a52c2116f",
        "ScKit-e730032e31fb94bc84d0bfb9ed93df3f8515389b7ed73410abbfa1a41c7ac83393c520fb32e9441cc6db326a6d57af0835dc4412e1ca9736dafecf9df2e0e085997774d408d5a994e26a170ffc1b8009824ccc6a4413bb04a46a107e5f320062",
        "ScKit-1a61b744f28eef8ad1dd260465ef61880ef23414c5ac68ddb0cafd256773f527",
        "ScKit-f02a3536e04a5269263696dc5fb57fbc", "ScKit-58c1cf3ee684a0bb6ec9110ae60b2324",
        "ScKit-dfe4ae061a45cf9f88a82b4a9307720d2c69ab6579a5d7bb9a512e36c1ad2a7ff532a79d839f62eb2ef99486014bf656a48915f764f05924dc01a698121fc70b",
        "ScKit-20ea61d7e86410d73ba74f57309ce6416cff3495caec56a963263f349aebd6815ae6e0901cdc6e97d600a68c3ee504e02e34e85a9152b2f56bbbc84e4a4b81b210100d266bc9a6426d596cf8f5100f5f",
        "ScKit-8acaa035b60433b20399603a69e11ff19eba87cebcc33080297f4389d0d3d1908de5745b3fe7ff073d4849fd30e1fd16b5527ee1394e75f1448e303cedfe46ea698cc6ca80b3eedd7a46026c98084ff7",
        "ScKit-1a61b744f28eef8ad1dd260465ef61886e075563bbf764a483b4dfdf92b20d12af392a7ce0c81b1e9c266e53008986adf9e8707155572d9be245cad384ed54d53bd11c5b394cab2810c5684ff09ef45a",
        "ScKit-87e6b7df9104a4302d0fade8f5130838f053e4d4a89fa4bbb7bd09f00aac7f1a2e34e85a9152b2f56bbbc84e4a4b81b20aec79304641afb8275f6fd77f28e982e7ffff09d5040578b4ca90991f47b3437cf41b734b71cc317c3a369c286f74df",
        "ScKit-8b3edcecc0e833ab6f7216cba578a239a52ac7c8cad92c8687cc8403a8895d31489adf91bdb74c29ca6e05be3e7a37c60ac70d176278df6386615cd7b2b64f47"};
    // Each slot i receives encoded[i]; the scattered order has no effect on the final array.
    String[] decoded = new String[14];
    decoded[0] = StringDecoder.decode(encoded[0]);
    decoded[13] = StringDecoder.decode(encoded[13]);
    decoded[5] = StringDecoder.decode(encoded[5]);
    decoded[8] = StringDecoder.decode(encoded[8]);
    decoded[9] = StringDecoder.decode(encoded[9]);
    decoded[12] = StringDecoder.decode(encoded[12]);
    decoded[10] = StringDecoder.decode(encoded[10]);
    decoded[6] = StringDecoder.decode(encoded[6]);
    decoded[11] = StringDecoder.decode(encoded[11]);
    decoded[4] = StringDecoder.decode(encoded[4]);
    decoded[2] = StringDecoder.decode(encoded[2]);
    decoded[3] = StringDecoder.decode(encoded[3]);
    decoded[7] = StringDecoder.decode(encoded[7]);
    decoded[1] = StringDecoder.decode(encoded[1]);
    keys = decoded;
  }

  public final MeasurementManager appComponent;

  public ServiceConnector(MeasurementManager appComponent) {
    this.appComponent = appComponent;
  }

  public final void bindToService(String bundleName) {
    // A null or empty bundleName is refused with a warning before any executor, package or version
    // work.
    if (bundleName == null || bundleName.isEmpty()) {
      appComponent.getLogger().getWarnLogger().logMessage(Array.get(keys, 11).toString());
      return;
    }

    appComponent.getTaskExecutor().stop();
    if (!isServiceVersionCompatible()) {
      appComponent.getLogger().getInfoLogger().logMessage(Array.get(keys, 0).toString());
      return;
    }

    // The binder is created before the package lookups, so it is dropped unused if any later check
    // fails.
    ServiceBinder serviceBinder = new ServiceBinder(this, bundleName);
    appComponent.getTaskExecutor().stop();
    // The explicit ComponentName fixes the intent to one package and class; obj keeps keys[2] for
    // the package comparison below.
    Intent intent = new Intent(Array.get(keys, 1).toString());
    String obj = Array.get(keys, 2).toString();
    intent.setComponent(new ComponentName(obj, Array.get(keys, 3).toString()));
    PackageManager packageManager = appComponent.getContext().getPackageManager();
    if (packageManager == null) {
      appComponent.getLogger().getWarnLogger().logMessage(Array.get(keys, 4).toString());
      return;
    }
    // Only the first resolved service is used; a null or empty result is logged at info level and
    // nothing is bound.
    List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
    if (queryIntentServices == null || queryIntentServices.isEmpty()) {
      appComponent.getLogger().getInfoLogger().logMessage(Array.get(keys, 10).toString());
      return;
    }
    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
    if (serviceInfo == null) {
      return;
    }
    String str = serviceInfo.packageName;
    // The resolved service must have a class name and belong to exactly the package in obj. The
    // version check is repeated here, so both checks must pass before a bind.
    if (serviceInfo.name == null || !obj.equals(str) || !isServiceVersionCompatible()) {
      appComponent.getLogger().getDebugLogger().logMessage(Array.get(keys, 9).toString());
      return;
    }
    Intent intent2 = new Intent(intent);
    try {
      // Flag 1 is Context.BIND_AUTO_CREATE. The boolean result only chooses the log argument:
      // keys[7] when bind is true, keys[6] when it is false.
      boolean bind = ConnectionTracker.getInstance().bindService(appComponent.getContext(), intent2, serviceBinder, 1);
      appComponent
          .getLogger()
          .getVerboseLogger()
          .logWithArg(Array.get(keys, 5).toString(), true != bind ? Array.get(keys, 6).toString() : Array.get(keys, 7).toString());
    } catch (Exception e) {
      // Any exception from binding is caught and logged with its message only; no retry follows.
      appComponent.getLogger().getErrorLogger().logWithArg(Array.get(keys, 8).toString(), e.getMessage());
    }
  }

  /**
   * Returns false, after a verbose log, when no PackageHelper is available or when any exception
   * is thrown while reading the package.
   */
  public final boolean isServiceVersionCompatible() {
    try {
      PackageHelper packageHelper = PackageHelperProvider.getPackageHelper(appComponent.getContext());
      if (packageHelper == null) {
        appComponent.getLogger().getVerboseLogger().logMessage(Array.get(keys, 12).toString());
        return false;
      }
      // Compares versionCode with a fixed minimum: 80837300 or higher passes, while 80837299
      // returns false.
      return packageHelper.getPackageInfo(Array.get(keys, 2).toString(), 128).versionCode >= 80837300;
    } catch (Exception e) {
      appComponent.getLogger().getVerboseLogger().logWithArg(Array.get(keys, 13).toString(), e);
      return false;
    }
  }
}
