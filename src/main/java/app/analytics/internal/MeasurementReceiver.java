/*
 * Hands each broadcast to a new AppMeasurementReceiver, which calls back into dispatch when a
 * service must start.
 */
package app.analytics.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The measurement receiver in the manifest (the upload alarm's target): a BroadcastReceiver whose
 * body is AppMeasurementReceiver, which starts the measurement service for the upload action.
 */
public final class MeasurementReceiver extends BroadcastReceiver implements ReceiverDelegate {
    @Override
    public void onReceive(Context context, Intent intent) {
        new AppMeasurementReceiver(this).onReceive(context, intent);
    }

    @Override
    public void dispatch(Context context, Intent intent) {
        // Starts the intent as given, and no wake lock is taken for it here.
        context.startService(intent);
    }
}
