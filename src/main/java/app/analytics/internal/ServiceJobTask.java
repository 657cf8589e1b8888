/*
 * When run, calls ServiceRunner.initialize with the held runner and job first, then starts that
 * runner's session work.
 */
package app.analytics.internal;

public final class ServiceJobTask implements Runnable {
  public final ServiceRunner service;
  public final ContextHolder job;

  public ServiceJobTask(ServiceRunner serviceRunner, ContextHolder jobRecord) {
    service = serviceRunner;
    job = jobRecord;
  }

  @Override
  public final void run() {
    ServiceRunner.initialize(service, job);
    service.startSessionWork();
  }
}
