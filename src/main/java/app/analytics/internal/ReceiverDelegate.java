/*
 * A single-method interface that lets AppMeasurementReceiver start services without knowing what
 * hosts it.
 */
package app.analytics.internal;

import android.content.Context;
import android.content.Intent;

/** What AppMeasurementReceiver asks of the receiver that hosts it: start the intent's service. */
public interface ReceiverDelegate {
    void dispatch(Context context, Intent intent);
}
