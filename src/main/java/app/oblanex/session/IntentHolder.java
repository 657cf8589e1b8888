/*
 * Mutable holder for one PendingIntent, replaced by each setIntent call.
 */
package app.oblanex.session;

import android.app.PendingIntent;

public final class IntentHolder {

  public PendingIntent intent;

  public final void setIntent(PendingIntent intent) {
    this.intent = intent;
  }
}
