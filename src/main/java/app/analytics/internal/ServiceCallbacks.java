/*
 * Each host implements all three; a host throws UnsupportedOperationException for the call that
 * does not fit its kind of service.
 */
package app.analytics.internal;

import android.app.job.JobParameters;
import android.content.Intent;

/** What ServiceDelegate asks of the service or job service that hosts it. */
public interface ServiceCallbacks {
    void jobFinished(JobParameters params, boolean wantsReschedule);

    boolean stopSelfResult(int startId);

    void rescheduleService(Intent intent);
}
