/*
 * Captures a service delegate, a logger and job parameters so that job-stop handling can be
 * deferred to whatever runs this Runnable; run passes the logger and parameters to handleJobStop.
 */
package app.analytics.internal;

import android.app.job.JobParameters;

public final class JobTaskRunnable implements Runnable {
    public final Logger2 request;
    public final JobParameters params;
    public final ServiceDelegate service;

    public JobTaskRunnable(ServiceDelegate serviceDelegate, Logger2 logger, JobParameters jobParameters) {
        service = serviceDelegate;
        request = logger;
        params = jobParameters;
    }

    @Override
    public final void run() {
        service.handleJobStop(request, params);
    }
}
