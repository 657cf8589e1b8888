/*
 * Launches a stored intent from an activity so the result returns to that activity under the given
 * request code; a null intent makes startIntent do nothing.
 */
package app.service.connection;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultTask extends IntentDialogListener {

  private static String[] strings;
  public final Intent intent;
  public final Activity activity;
  public final int requestCode;

  public ActivityResultTask(Intent intent, Activity activity, int requestCode) {
    this.intent = intent;
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public final void startIntent() {
    Intent intent = this.intent;
    if (intent != null) {
      activity.startActivityForResult(intent, requestCode);
    }
  }
}
