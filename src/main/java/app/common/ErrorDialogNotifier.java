/*
 * Extends the availability checker with user-facing reports of an error code: alert dialogs shown
 * through fragments, status-bar notifications, a progress dialog and a package-removal receiver.
 * Dialog paths run through createErrorDialog and then showDialogFragment, which picks the support
 * or platform fragment manager. Notification paths run through postErrorNotification, which hands
 * code 18 to a delayed retry handler instead of notifying. channelId is read under LOCK; when it
 * is null, a default channel is created on demand. Tags, log text, the channel id and the filter
 * values come from strings decoded in the static block.
 */
package app.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import api.internal.PlayPauseClickListener;
import api.internal.PackageRemovalReceiver;
import api.internal.ReleasableCallback;

import app.resources.DrawableIds;
import app.resources.StringIds;
import app.security.util.DeviceFlags;
import app.security.util.FeatureChecker;
import app.service.connection.ErrorMessages;
import app.service.connection.IntentDialogListener;
import app.service.connection.Preconditions;

import com.google.android.gms.common.api.GoogleApiActivity;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public class ErrorDialogNotifier extends AvailabilityChecker {

  /**
   * postErrorNotification reads channelId while holding this lock.
   */
  public static final Object LOCK = new Object();

  /**
   * While this is null, Oreo and later post to a default channel, which each notification creates
   * or renames as needed.
   */
  public String channelId;

  private static String[] resourceStrings2;

  static {
    String[] encodedStrings = new String[] {
      "ScKit-eb23857af36a30c842cc3f8574b4044d",
      "ScKit-0218c36c841c213a5278d350ac09138eec112e5977899b72b3908b534a3b1613",
      "ScKit-f4d75cb4ec62945b5b72ef42f357ad9e",
      "ScKit-7c822527f3a0b5ec367386f55d30f72e0a55fc400482e6a1e5124026a3700528e459bf1a1efaccb61943d8aebe6bf9fd5f9a6b28781b8b71a918d54029563f7e",
      "ScKit-c764762d90e0dfd59a443cc0bfba78ae8d999753952f2e8c85a660df364359ab",
      "ScKit-dfd178c9a823b027cd894a064a6ef6a6fd06c68278f3854339a09ede54897c511c1e488b0c4b8d9dedf6916324911135934fd145423896501e96a08d453dd931410d691c8e3aeff146b5db36f208a854908a7baff009f7a5cc54b5d5d74c1b62e0541229ab15749d5a871c09d43052ab826aeea48e917bc8bc6406735a611d7ddea0b10db1fb2462cebfc5e4b4ce69c3e9a44b8858b123ec12c93df5fe293687",
      "ScKit-77eabcf8f1ee50fca4d3e477190b01a5",
      "ScKit-ba3e8b5cd78f7610604f1094f21b092f95ba679a9c241e014a0cb0af4c8d0237ad4751149027826b0f2cf0a4cd238269",
      "ScKit-0218c36c841c213a5278d350ac09138e1968a511b499aa84c6b53cd407c4d7017cf41b734b71cc317c3a369c286f74df",
      "ScKit-487b2944bd55906f381f9ef708f3ae3c373deea49f3885c1739cebe9c39f6a7daebc45ea5d704b700e82bb6120a8b40a",
      "ScKit-76f1a8778f1fa871d0cf82e635cad558",
      "ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a",
      "ScKit-c6be9bee7b37a7d60094365d88a7b1c9dcd82709778c38957ff67549b3fd0244",
      "ScKit-586ffa917f104e05ed6c4709a8bdeeea052af3f64d93ba82ceb2f1bd2e8df6b822725df706911c951974109175b0afb004e9d147882417241e0fb6fbf2e0ffbc81e3e7de5b7fafdd79167552fed7d9187cf41b734b71cc317c3a369c286f74df",
    };
    // This table is separate from the parent's private strings. All fourteen slots are filled
    // before it is assigned.
    String[] decodedStrings = new String[14];
    decodedStrings[13] = StringDecoder.decode(encodedStrings[13]);
    decodedStrings[3] = StringDecoder.decode(encodedStrings[3]);
    decodedStrings[1] = StringDecoder.decode(encodedStrings[1]);
    decodedStrings[11] = StringDecoder.decode(encodedStrings[11]);
    decodedStrings[9] = StringDecoder.decode(encodedStrings[9]);
    decodedStrings[4] = StringDecoder.decode(encodedStrings[4]);
    decodedStrings[12] = StringDecoder.decode(encodedStrings[12]);
    decodedStrings[5] = StringDecoder.decode(encodedStrings[5]);
    decodedStrings[10] = StringDecoder.decode(encodedStrings[10]);
    decodedStrings[7] = StringDecoder.decode(encodedStrings[7]);
    decodedStrings[8] = StringDecoder.decode(encodedStrings[8]);
    decodedStrings[0] = StringDecoder.decode(encodedStrings[0]);
    decodedStrings[6] = StringDecoder.decode(encodedStrings[6]);
    decodedStrings[2] = StringDecoder.decode(encodedStrings[2]);
    resourceStrings2 = decodedStrings;
  }
  public static final ErrorDialogNotifier INSTANCE2 = new ErrorDialogNotifier();
  public static final int minVersion = AvailabilityChecker.clientVersion;

  public static ErrorDialogNotifier getSharedInstance() {
    return INSTANCE2;
  }

  /**
   * The overrides only forward to the parent; getErrorString and isUserRecoverableError are final
   * here.
   */
  @Override
  @RecentlyNullable
  public Intent getResolutionIntent(Context context, int resolutionCode, String className) {
    return super.getResolutionIntent(context, resolutionCode, className);
  }

  @Override
  @RecentlyNullable
  public PendingIntent getResolutionPendingIntent(
      @RecentlyNonNull Context context, int resolutionCode, int requestCode) {
    return super.getResolutionPendingIntent(context, resolutionCode, requestCode);
  }

  @Override
  public final String getErrorString(int errorCode) {
    return super.getErrorString(errorCode);
  }

  @Override
  public int isGooglePlayServicesAvailable(@RecentlyNonNull Context context) {
    return super.isGooglePlayServicesAvailable(context);
  }

  @Override
  public int getAvailabilityCode(@RecentlyNonNull Context context, int minApkVersion) {
    return super.getAvailabilityCode(context, minApkVersion);
  }

  @Override
  public final boolean isUserRecoverableError(int errorCode) {
    return super.isUserRecoverableError(errorCode);
  }

  @RecentlyNullable
  public Dialog getErrorDialog(
      @RecentlyNonNull Activity activity,
      int errorCode,
      int requestCode,
      DialogInterface.OnCancelListener cancelListener) {
    // createErrorDialog returns null only for code 0, so a dialog is built even when no resolution
    // intent exists for the code.
    return createErrorDialog(activity, errorCode,
        IntentDialogListener.createForActivity(activity, getResolutionIntent(activity, errorCode,
                Array.get(resourceStrings2, 0).toString()),
            requestCode), cancelListener);
  }

  /**
   * Returns a pending intent for a user to resolve a connection error, if applicable.
   */
  @RecentlyNullable
  public PendingIntent getResultPendingIntent(
      @RecentlyNonNull Context context, @RecentlyNonNull ApiStatus status) {
    // A status that carries its own resolution is used as is; otherwise a pending intent is built
    // from its code with request code 0.
    return status.hasResolution() ? status.getPendingIntent()
        : getResolutionPendingIntent(context, status.getStatusCode(), 0);
  }

  public boolean showErrorDialog(@RecentlyNonNull Activity activity, int errorCode, int requestCode,
      DialogInterface.OnCancelListener cancelListener) {
    Dialog dialog = getErrorDialog(activity, errorCode, requestCode, cancelListener);
    // This is false only for error code 0.
    if (dialog == null) {
      return false;
    }
    showDialogFragment(activity, dialog, Array.get(resourceStrings2, 1).toString(), cancelListener);
    return true;
  }

  public void showErrorNotification(@RecentlyNonNull Context context, int errorCode) {
    // The pending intent may be null, and postErrorNotification then only logs.
    postErrorNotification(context, errorCode, null,
        getPendingResolution(context, errorCode, 0, Array.get(resourceStrings2, 2).toString()));
  }

  public final boolean showSignInErrorDialog(@RecentlyNonNull Activity activity,
      @RecentlyNonNull PlayPauseClickListener fragment, int errorCode, int requestCode,
      DialogInterface.OnCancelListener cancelListener) {
    // The listener is tied to the fragment with request code 2 rather than to the activity.
    Dialog dialog = createErrorDialog(activity, errorCode,
        IntentDialogListener.createForFragment(fragment, getResolutionIntent(activity, errorCode,
                Array.get(resourceStrings2, 0).toString()),
            2), cancelListener);
    if (dialog == null) {
      return false;
    }
    showDialogFragment(activity, dialog, Array.get(resourceStrings2, 1).toString(), cancelListener);
    return true;
  }

  @TargetApi(20)
  public final void postErrorNotification(Context context, int errorCode, String resolvingPackage,
      PendingIntent pendingIntent) {
    // Every call first logs a warning with a new exception, which records the caller's stack
    // trace.
    String string = String.format(Array.get(resourceStrings2, 3).toString(), errorCode, null);
    Log.w(Array.get(resourceStrings2, 4).toString(), string, new IllegalArgumentException());
    // Code 18, the value getAvailabilityCode substitutes for recoverable errors, schedules a retry
    // and posts nothing.
    if (errorCode == 18) {
      sendDelayedRetryMessage(context);
      return;
    }
    // With no pending intent there is nothing for the notification to open, so it is skipped; code
    // 6 adds a second warning.
    if (pendingIntent == null) {
      if (errorCode == 6) {
        Log.w(Array.get(resourceStrings2, 4).toString(),
            Array.get(resourceStrings2, 5).toString());
      }
      return;
    }
    String errorString = ErrorMessages.getErrorMessageOrDefault(context, errorCode);
    String dialogMessage = ErrorMessages.getDialogMessage(context, errorCode);
    Resources resources = context.getResources();
    NotificationManager notificationManager =
        (NotificationManager) Preconditions.checkNotNull(context.getSystemService(
            Array.get(resourceStrings2, 6).toString()));
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        .setLocalOnly(true)
        .setAutoCancel(true)
        .setContentTitle(errorString)
        .setStyle(new NotificationCompat.BigTextStyle().bigText(dialogMessage));
    // On devices with the secondary feature, the notification uses the app's own icon and priority
    // 2, and it requires Lollipop or later.
    if (FeatureChecker.hasSecondaryFeature(context)) {
      Preconditions.checkState(DeviceFlags.isAtLeastLollipop());
      builder.setSmallIcon(context.getApplicationInfo().icon)
          .setPriority(2);
      // The intent becomes an action titled with the open-on-phone text, rather than being passed
      // through setContentIntent.
      if (FeatureChecker.isFeatureEnabled(context)) {
        builder.addAction(DrawableIds.openOnPhoneIconId,
            resources.getString(StringIds.openOnPhoneTitle),
            pendingIntent);
      } else {
        builder.setContentIntent(pendingIntent);
      }
    } else {
      // Other devices get the platform warning icon, a ticker, a timestamp and the message as body
      // text.
      builder.setSmallIcon(android.R.drawable.stat_sys_warning)
          .setTicker(resources.getString(StringIds.notificationTitleId))
          .setWhen(System.currentTimeMillis())
          .setContentIntent(pendingIntent)
          .setContentText(dialogMessage);
    }
    if (DeviceFlags.isAtLeastOreo()) {
      Preconditions.checkState(DeviceFlags.isAtLeastOreo());
      String notificationChannelId;
      // The field is copied under the lock so that the rest of the method works with one value.
      synchronized (LOCK) {
        notificationChannelId = channelId;
      }
      // Without a configured channel, create the default one or refresh its name.
      if (notificationChannelId == null) {
        notificationChannelId = Array.get(resourceStrings2, 7).toString();
        NotificationChannel channel = notificationManager.getNotificationChannel(notificationChannelId);
        String channelName = ErrorMessages.getNotificationChannelName(context);
        if (channel == null) {
          channel = new NotificationChannel(notificationChannelId, channelName, 4);
          notificationManager.createNotificationChannel(channel);
        } else if (!channelName.contentEquals(channel.getName())) {
          channel.setName(channelName);
          notificationManager.createNotificationChannel(channel);
        }
      }
      builder.setChannelId(notificationChannelId);
    }
    Notification notification = builder.build();
    int notificationId;
    // Codes 1, 2 and 3 share one notification id and reset hasLoggedFailure, and all other codes
    // share another id. For example, a code 2 notification is replaced by a later code 3 one, but
    // not by a code 7 one.
    if (errorCode != 1 && errorCode != 2 && errorCode != 3) {
      notificationId = 39789;
    } else {
      ServiceAvailability.hasLoggedFailure.set(false);
      notificationId = 10436;
    }
    notificationManager.notify(notificationId, notification);
  }

  public final boolean startResolutionActivity(@RecentlyNonNull Context context,
      @RecentlyNonNull ApiStatus status, int requestCode) {
    // This returns false only when neither the status nor its code yields a pending intent.
    PendingIntent resultPendingIntent = getResultPendingIntent(context, status);
    if (resultPendingIntent != null) {
      // The resolution is wrapped in an activity intent from GoogleApiActivity.zaa and posted as a
      // notification rather than started directly.
      postErrorNotification(context, status.getStatusCode(), null,
          PendingIntent.getActivity(context, 0,
              GoogleApiActivity.zaa(context, resultPendingIntent, requestCode, true),
              PendingIntent.FLAG_UPDATE_CURRENT));
      return true;
    }
    return false;
  }

  @RecentlyNonNull
  public final Dialog createProgressDialog(@RecentlyNonNull Activity activity,
      @RecentlyNonNull DialogInterface.OnCancelListener cancelListener) {
    // An indeterminate large spinner becomes the dialog's view. The message is the code 18 text,
    // and the positive button has an empty label and no listener.
    ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
    progressBar.setIndeterminate(true);
    progressBar.setVisibility(0);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(progressBar);
    builder.setMessage(ErrorMessages.getMessageWithAppName(activity, 18));
    builder.setPositiveButton("", null);
    AlertDialog alertDialog = builder.create();
    // The dialog is shown right away and also returned, so the caller can dismiss it later.
    showDialogFragment(activity, alertDialog, Array.get(resourceStrings2, 8).toString(),
        cancelListener);
    return alertDialog;
  }

  public final PackageRemovalReceiver registerPackageReceiver(final Context context,
      final ReleasableCallback callback) {
    IntentFilter intentFilter = new IntentFilter(Array.get(resourceStrings2, 9).toString());
    intentFilter.addDataScheme(Array.get(resourceStrings2, 10).toString());
    PackageRemovalReceiver receiver = new PackageRemovalReceiver(callback);
    // The receiver is registered before the package check. If the package is missing, the callback
    // is released, the receiver is unregistered and null is returned.
    context.registerReceiver(receiver, intentFilter);
    receiver.setContext(context);
    if (isPackageInstalled(context, Array.get(resourceStrings2, 11).toString())) {
      return receiver;
    }
    callback.release();
    receiver.unregister();
    return null;
  }

  public final Dialog createErrorDialog(Context context, int errorCode,
      IntentDialogListener intentDialogListener, DialogInterface.OnCancelListener cancelListener) {
    AlertDialog.Builder builder = null;
    // Code 0 gives no dialog, which is how getErrorDialog and showErrorDialog report nothing to
    // show.
    if (errorCode == 0) {
      return null;
    }
    TypedValue typedValueBuffer = new TypedValue();
    // If the resolved alert-dialog theme has the decoded entry name, the builder uses theme 5;
    // otherwise it uses the context's default.
    context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValueBuffer, true);
    if (Array.get(resourceStrings2, 12).toString().equals(
        context.getResources().getResourceEntryName(typedValueBuffer.resourceId))) {
      builder = new AlertDialog.Builder(context, 5);
    }
    if (builder == null) {
      builder = new AlertDialog.Builder(context);
    }
    builder.setMessage(ErrorMessages.getMessageWithAppName(context, errorCode));
    if (cancelListener != null) {
      builder.setOnCancelListener(cancelListener);
    }
    String dialogMessage = ErrorMessages.getDialogButtonText(context, errorCode);
    // A positive button is added only when the code has button text, and it is wired to the given
    // listener.
    if (dialogMessage != null) {
      builder.setPositiveButton(dialogMessage, intentDialogListener);
    }
    String errorMessage = ErrorMessages.getErrorMessage(context, errorCode);
    if (errorMessage != null) {
      builder.setTitle(errorMessage);
    }
    String str3 = Array.get(resourceStrings2, 13).toString();
    Object[] objArr = new Object[1];
    objArr[0] = Integer.valueOf(errorCode);
    String format = String.format(str3, objArr);
    // This logs the same kind of stack-trace warning as postErrorNotification, with the code
    // formatted into the message.
    Log.w(Array.get(resourceStrings2, 4).toString(), format, new IllegalArgumentException());
    return builder.create();
  }
  /**
   * Shows the dialog through a fragment tagged with str. When the activity is a FragmentActivity, its support
   * manager is used; otherwise the platform FragmentManager is.
   */
  public final void showDialogFragment(Activity activity, Dialog dialog, String str, DialogInterface.OnCancelListener onCancelListener) {
    boolean supportActivity;
    // The support fragment classes may be missing at runtime.
    try {
        supportActivity = activity instanceof FragmentActivity;
    } catch (NoClassDefFoundError error) {
        supportActivity = false;
    }
    if (supportActivity) {
        androidx.fragment.app.FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        ErrorDialogFragment create2 = ErrorDialogFragment.create2(dialog, onCancelListener);
        create2.show(supportFragmentManager, str);
        return;
    }
    FragmentManager fragmentManager = activity.getFragmentManager();
    DialogHelperFragment newInstance = DialogHelperFragment.newInstance(dialog, onCancelListener);
    newInstance.show(fragmentManager, str);
}

  public final void sendDelayedRetryMessage(Context context) {
    // Each call makes a new handler and queues message 1 after 120000 ms, which is two minutes.
    AvailabilityHandler retryHandler = new AvailabilityHandler(this, context);
    retryHandler.sendEmptyMessageDelayed(1, 120000);
  }
}
