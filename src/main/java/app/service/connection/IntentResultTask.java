/*
 * Holds an intent and a helper, and when startIntent runs, launches the intent for a result
 * through that helper; a null intent is skipped.
 */
package app.service.connection;

import android.content.Intent;

import api.internal.PlayPauseClickListener;

public final class IntentResultTask extends IntentDialogListener {

  private static String[] strings;
  public final Intent intent;
  public final PlayPauseClickListener helper;

  public IntentResultTask(Intent intent, PlayPauseClickListener helper, int requestCode) {
    this.intent = intent;
    this.helper = helper;
  }

  @Override
  public final void startIntent() {
    Intent intent = this.intent;
    if (intent != null) {
      helper.startActivityForResult(intent, 2);
    }
  }
}
