/*
 * Maps numeric connection error codes to user-facing text: dialog button labels, dialog messages
 * that embed the app's name, and plain error messages. Texts come either from local resource ids
 * or from keys held in a decoded string table, which are looked up by name in a remote resource
 * set. getLocalizedString is the shared lookup: it caches hits per locale in a synchronized map
 * and empties the map when the locale changes. formatLocalizedString adds a fallback and
 * formatting on top of it, and getErrorMessageOrDefault and getDialogMessage add special cases
 * before delegating. The static block fills the table when the class loads.
 */
package app.service.connection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.Locale;

import javax.annotation.concurrent.GuardedBy;

import app.common.ModuleResources;
import app.common.StringIds;
import app.packages.PackageHelperProvider;
import app.resources.ErrorStringIds;
import app.security.util.FeatureChecker;
import app.strings.StringDecoder;

public final class ErrorMessages {

  /**
   * Decoded string table filled by the static block; methods read it by fixed index, so indices 0
   * to 25 must stay aligned with the encoded array order.
   */
  private static String[] strings;
  /**
   * Locale the cached entries belong to; it is read and written only inside synchronized(cache).
   */
  @GuardedBy("sCache")
  public static Locale locale;

  /**
   * Maps lookup keys to resolved strings for the current locale; only non-empty hits are stored,
   * so a missing key is looked up again on every call.
   */
  @GuardedBy("sCache")
  public static final androidx.collection.SimpleArrayMap<String, String> cache = new androidx.collection.SimpleArrayMap<>();

  /**
   * Resolves a display name: the label from the package helper, else the application info's name
   * if non-empty, else the package name itself. A missing package or a null along the label path
   * drops to these fallbacks.
   */
  public static String getAppName(Context context) {
    String packageName = context.getPackageName();
    try {
      return PackageHelperProvider.getPackageHelper(context).getAppLabel(packageName).toString();
    } catch (PackageManager.NameNotFoundException | NullPointerException e) {
      String name = context.getApplicationInfo().name;
      if (!TextUtils.isEmpty(name)) {
        return name;
      }
      return packageName;
    }
  }

  public static String getNotificationChannelName(Context context) {
    return context.getResources().getString(ErrorStringIds.GENERIC_ERROR_MESSAGE);
  }

  /**
   * Codes 1, 2 and 3 get dedicated labels; any other code, including 0 or negatives, falls back to
   * the platform OK string.
   */
  public static String getDialogButtonText(Context context, int errorCode) {
    int header;

    switch (errorCode) {
      case 1:
        header = ErrorStringIds.UPDATE_PACKAGE_BUTTON_HEADER;
        break;
      case 2:
        header = ErrorStringIds.SETTINGS_BUTTON_HEADER;
        break;
      case 3:
        header = ErrorStringIds.GET_TRUSTED_PACKAGE_BUTTON_HEADER;
        break;
      default:
        header = android.R.string.ok;
        break;
    }

    return context.getResources().getString(header);
  }

  /**
   * Builds the dialog body for an error code with the app name inserted. Codes 1, 2, 3, 9 and 18
   * use local resources; codes 5, 7, 16, 17 and 20 use remote keys through formatLocalizedString;
   * every other code gets the unknown-issue message. For example, code 16 uses table entry 17 as
   * its key.
   */
  public static String getMessageWithAppName(Context context, int errorCode) {
    Resources resources = context.getResources();
    String appName = getAppName(context);

    switch (errorCode) {
      case 1:
        return resources.getString(ErrorStringIds.SIGNATURE_MISMATCH_MESSAGE, appName);
      case 2:
        // When the feature check passes, code 2 shows a message without the app name; otherwise
        // the restricted-profile text names the app.
        if (FeatureChecker.isFeatureEnabled(context)) {
          return resources.getString(ErrorStringIds.UNSUPPORTED_FEATURE_MESSAGE);
        }
        return resources.getString(ErrorStringIds.RESTRICTED_PROFILE_MESSAGE, appName);
      case 3:
        return resources.getString(ErrorStringIds.UNSUPPORTED_ACCOUNT_MESSAGE, appName);
      case 9:
        return resources.getString(ErrorStringIds.DIFFERENT_PACKAGE_MESSAGE, appName);
      case 18:
        return resources.getString(ErrorStringIds.UNSUPPORTED_PACKAGE_MESSAGE, appName);
      case 5:
        return formatLocalizedString(context, Array.get(strings, 20).toString(), appName);
      case 7:
        return formatLocalizedString(context, Array.get(strings, 19).toString(), appName);
      case 16:
        return formatLocalizedString(context, Array.get(strings, 17).toString(), appName);
      case 17:
        return formatLocalizedString(context, Array.get(strings, 16).toString(), appName);
      case 20:
        return formatLocalizedString(context, Array.get(strings, 18).toString(), appName);
    }

    return resources.getString(StringIds.unknownIssueMessageId, appName);
  }

  /**
   * Returns a short error text for a code, or null when none should be shown. Codes 1, 2 and 3
   * come from local resources. Codes 5, 7, 17 and 20 log and return a remote string that may
   * itself be null. Codes 8 to 11 and 16 only log a fixed text and reach the single Log.e after
   * the switch. Codes 4, 6 and 18 return null without logging.
   */
  public static String getErrorMessage(Context context, int errorCode) {
    Resources resources = context.getResources();

    // Index 0 is the log tag shared by every log call in this class.
    String tag = Array.get(strings, 0).toString();

    String message;

    switch (errorCode) {
      case 1:
        return resources.getString(ErrorStringIds.UNSUPPORTED_DIFFERENT_PACKAGE_MESSAGE);
      case 2:
        return resources.getString(ErrorStringIds.UNSUPPORTED_SIGNATURE_MISMATCH_MESSAGE);
      case 3:
        return resources.getString(ErrorStringIds.UNSUPPORTED_PROFILE_MESSAGE);
      case 4:
      case 6:
      case 18:
        return null;

      case 7:
        Log.e(tag, Array.get(strings, 11).toString());
        return getLocalizedString(context, Array.get(strings, 12).toString());

      case 5:
        Log.e(tag, Array.get(strings, 13).toString());

        return getLocalizedString(context, Array.get(strings, 14).toString());
      case 8:
        message = Array.get(strings, 10).toString();
        break;
      case 9:
        message = Array.get(strings, 9).toString();
        break;
      case 10:
        message = Array.get(strings, 8).toString();
        break;
      case 11:
        message = Array.get(strings, 7).toString();
        break;
      case 16:
        message = Array.get(strings, 6).toString();
        break;
      case 17:
        Log.e(tag, Array.get(strings, 4).toString());

        return getLocalizedString(context, Array.get(strings, 5).toString());
      case 20:
        Log.e(tag, Array.get(strings, 2).toString());

        return getLocalizedString(context, Array.get(strings, 3).toString());
      default:
        // Unknown codes log the index 1 prefix followed by the number; for code 42 the prefix gets
        // "42" appended. The 33 is only the builder's initial capacity.
        message =
            new StringBuilder(33)
                .append(Array.get(strings, 1).toString())
                .append(errorCode)
                .toString();
        break;
    }
    Log.e(tag, message);
    return null;
  }

  /**
   * Code 6 is handled here because getErrorMessage returns null for it. Any null result, whether
   * from a silent code or a failed remote lookup, becomes the generic support message.
   */
  public static String getErrorMessageOrDefault(Context context, int errorCode) {
    String message;
    if (errorCode == 6) {
      message = getLocalizedString(context, Array.get(strings, 15).toString());
    } else {
      message = getErrorMessage(context, errorCode);
    }
    return message == null ? context.getResources().getString(ErrorStringIds.SUPPORT_ERROR_MESSAGE) : message;
  }

  /**
   * Codes 6 and 19 share one remote template that takes the app name; every other code goes to
   * getMessageWithAppName.
   */
  public static String getDialogMessage(Context context, int errorCode) {
    if (errorCode == 6 || errorCode == 19) {
      String appName = getAppName(context);
      return formatLocalizedString(context, Array.get(strings, 21).toString(), appName);
    }
    return getMessageWithAppName(context, errorCode);
  }

  /**
   * Looks up the template by key and formats it with text using the configuration locale. If the
   * lookup fails, the unknown-issue string becomes the format, so text appears only if that string
   * has a placeholder.
   */
  public static String formatLocalizedString(Context context, String key, String text) {
    Resources resources = context.getResources();
    String localizedString = getLocalizedString(context, key);
    if (localizedString == null) {
      localizedString = resources.getString(StringIds.unknownIssueMessageId);
    }

    return String.format(resources.getConfiguration().locale, localizedString, text);
  }

  /**
   * Returns the remote string for key, or null when the remote resources are unavailable, the key
   * has no identifier, or the value is empty. The whole lookup runs under the cache lock, so the
   * locale check, the read and the insert happen as one step.
   */
  public static String getLocalizedString(Context context, String key) {
    androidx.collection.SimpleArrayMap<String, String> cache = ErrorMessages.cache;
    synchronized (cache) {
      // Only the first configured locale is compared, so a change further down the preference list
      // keeps the cache.
      Locale locale =
          androidx.core.os.ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
      // Cached strings belong to the previous locale
      if (!locale.equals(ErrorMessages.locale)) {
        cache.clear();
        ErrorMessages.locale = locale;
      }

      String message = cache.get(key);
      if (message != null) {
        return message;
      }

      // A null here is not cached, so the remote resources are requested again on the next call.
      Resources resources = ModuleResources.getRemoteResources(context);
      if (resources == null) {
        return null;
      }

      // Indices 22 and 23 supply the resource type and package for the name lookup.
      int id =
          resources.getIdentifier(
                  key, Array.get(strings, 22).toString(), Array.get(strings, 23).toString());
      // getIdentifier returns 0 when no resource matches; the warning appends the key to the index
      // 24 prefix, or logs the prefix alone when the key is empty.
      if (id == 0) {
        Log.w(
            Array.get(strings, 0).toString(),
            key.length() != 0
                ? Array.get(strings, 24).toString().concat(key)
                : new String(Array.get(strings, 24).toString()));
        return null;
      }

      message = resources.getString(id);
      // An empty value is treated like a missing one and logged with the index 25 prefix.
      if (TextUtils.isEmpty(message)) {
        Log.w(
            Array.get(strings, 0).toString(),
            key.length() != 0
                ? Array.get(strings, 25).toString().concat(key)
                : new String(Array.get(strings, 25).toString()));
        return null;
      }

      cache.put(key, message);
      return message;
    }
  }

  static {
    // The 26 encoded entries line up index for index with strings, and each one is decoded once
    // when the class loads.
    String[] encodedData = {
            "ScKit-c764762d90e0dfd59a443cc0bfba78ae8d999753952f2e8c85a660df364359ab",
            "ScKit-ea6d2c69a1061e9893d6edc7b5a3e70fdcace6da2404fdaadc6b43b9da1b66c7",
            "ScKit-67341f7deeb6332bb196a524f305660d2bf64ddd76d0fe3576ee23bac5c3afc178a86ee6950e29b8a692413c4ce61e3c2047b5f0808ea51cba4c906a59b9b768fb4c0871debbebbdf013e8346f98232e7cf41b734b71cc317c3a369c286f74df",
            "ScKit-9b9141bace4f0ec515a359acb5e468d0f129e0cdb0c85f6ddd639a723ba7d20b8584435b3387e841937b3f78aa1e4974198bc297090a0af0baf8a04f483e8c75",
            "ScKit-90fbb378ab7004c9d3d1388bd52f626de7fe4ddd1c8d314f89235c4353e830d9db4f8ebb31c774a0148b76f6e7b7e4d4",
            "ScKit-9b9141bace4f0ec515a359acb5e468d08584c41eb20286886571340c7f527f3e7314661c2b6d679d5002e643a5ee06c77cf41b734b71cc317c3a369c286f74df",
            "ScKit-fcd40ba94b428e38a8a873a8e4d315fe31d3b7bc6dd976dea47342ab4b178f9518cca617b33bc8bbed98a141e3df2a0abbc8034e3d7ebe5489c5f6fbbef049ac231341c7de8b24ddebcb5aebec796c1b",
            "ScKit-9afb97cb6c1c4faa94ee9e0193bceebd06def8027b738ede50f371cd9121690d1466c0a40df5fe187c2ca6895a16309b",
            "ScKit-80325cb8eb0ab4441699a648f5161b69ebdf8a15bc5a6b67a67aaccdbcdcc8ebb14e8cf0e4dd088297d16bd97962cf2ab5c1b1cb4a2c86d9f1c5301daf0e6563719dad78e3aed8cd44c0367367ce4b86",
            "ScKit-52be5a79b043ec9e952f104ae135eda320b0b8948a83ca78dddfded8fff5553809d14ce41669c70292ac67d1cc47be377cf41b734b71cc317c3a369c286f74df",
            "ScKit-367c36136e2e752e5037b93c7bb089205603a04c64016610bbd47cdac8b0869741dbde364afb7185335bb1859de0c4ecc58b72fc6419ce7e6c6ad3a36349cf1bf4d75cb4ec62945b5b72ef42f357ad9e",
            "ScKit-2ada2a43fc461f5ade08e286021f4a137233c0cb2a36a97729beaf4ace40110ecf11d5df95215124795898a2124b59a1b7b47f585b12823c3826ee351d69e181",
            "ScKit-9b9141bace4f0ec515a359acb5e468d07130f9b6be6cbd030c5a0618f8358506932429b9cdc3528c90293a1dfe6c21f1",
            "ScKit-51c9e63bdfb0491c4e2014b54190955d1e7815754c8bbc9af1455ccbe4ef4d83dfa803818ae8922db122cdf9e0c4428cb73eb79805c8914755921d7d8c4fad22534abbf7f02fc825fafae4907d16e52ee9a44b8858b123ec12c93df5fe293687",
            "ScKit-9b9141bace4f0ec515a359acb5e468d0fc9b8efbcdb12354c4996a44b6a4b1de9b7e2004ffa1196d0189a58e306ca4c0d5b2a65a40515eb4ab9c403335ca1b69",
            "ScKit-9b9141bace4f0ec515a359acb5e468d093de27811d33476752704eee6d7de56212c04df7dedba7fb0d827da60860c7b0db3401a1ec862eabb6dc15cd88d4ea1b",
            "ScKit-9b9141bace4f0ec515a359acb5e468d08584c41eb20286886571340c7f527f3efd5b0ba2fac7f4e005e3d8c7f276f8fc",
            "ScKit-9b9141bace4f0ec515a359acb5e468d0e7226a623ebda3b818a20ace02a949bac375653fe23ff0e7199fa59229b8a5e47cf41b734b71cc317c3a369c286f74df",
            "ScKit-9b9141bace4f0ec515a359acb5e468d0f129e0cdb0c85f6ddd639a723ba7d20b8584435b3387e841937b3f78aa1e4974683b9d0ac8ef05e73a8cff25ab43711c",
            "ScKit-9b9141bace4f0ec515a359acb5e468d07130f9b6be6cbd030c5a0618f8358506f004410d9e56793f9ce5e8eea0a50ca0",
            "ScKit-9b9141bace4f0ec515a359acb5e468d0fc9b8efbcdb12354c4996a44b6a4b1de4a3b3ab7252ada7041c1753bab1a47387cf41b734b71cc317c3a369c286f74df",
            "ScKit-9b9141bace4f0ec515a359acb5e468d093de27811d33476752704eee6d7de56212c04df7dedba7fb0d827da60860c7b07f84cea2796f891a3f7ba2ac0f5b7023",
            "ScKit-f1b727d49730051c37f93f2c277770ca",
            "ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a",
            "ScKit-0ab464c00f985f2e92e22de0ce1055d34af6afc70ddca76afc1200bd7e3ceb17",
            "ScKit-4e823cf5c6338e6cfbf342afce99f495b572740155dd1b5f9dce74e68ec2eb11"
    };
    // Decoding order does not matter because each entry lands at its own index; all indices 0 to
    // 25 are filled before the table is assigned.
    String[] decodedData = new String[26];
    decodedData[2] = StringDecoder.decode(encodedData[2]);
    decodedData[10] = StringDecoder.decode(encodedData[10]);
    decodedData[4] = StringDecoder.decode(encodedData[4]);
    decodedData[13] = StringDecoder.decode(encodedData[13]);
    decodedData[20] = StringDecoder.decode(encodedData[20]);
    decodedData[9] = StringDecoder.decode(encodedData[9]);
    decodedData[19] = StringDecoder.decode(encodedData[19]);
    decodedData[0] = StringDecoder.decode(encodedData[0]);
    decodedData[6] = StringDecoder.decode(encodedData[6]);
    decodedData[11] = StringDecoder.decode(encodedData[11]);
    decodedData[18] = StringDecoder.decode(encodedData[18]);
    decodedData[3] = StringDecoder.decode(encodedData[3]);
    decodedData[22] = StringDecoder.decode(encodedData[22]);
    decodedData[17] = StringDecoder.decode(encodedData[17]);
    decodedData[7] = StringDecoder.decode(encodedData[7]);
    decodedData[25] = StringDecoder.decode(encodedData[25]);
    decodedData[1] = StringDecoder.decode(encodedData[1]);
    decodedData[14] = StringDecoder.decode(encodedData[14]);
    decodedData[24] = StringDecoder.decode(encodedData[24]);
    decodedData[5] = StringDecoder.decode(encodedData[5]);
    decodedData[16] = StringDecoder.decode(encodedData[16]);
    decodedData[8] = StringDecoder.decode(encodedData[8]);
    decodedData[23] = StringDecoder.decode(encodedData[23]);
    decodedData[21] = StringDecoder.decode(encodedData[21]);
    decodedData[15] = StringDecoder.decode(encodedData[15]);
    decodedData[12] = StringDecoder.decode(encodedData[12]);
    strings = decodedData;
  }
}
