/*
 * Base for components backed by a ServiceRunner. It hands the runner's app context to
 * AppComponentBase and keeps the runner itself as provider.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;

public class TaskBase extends AppComponentBase implements EventSink {
  public final ServiceRunner provider;

  public TaskBase(ServiceRunner serviceRunner) {
    super(serviceRunner.getAppContext());
    Preconditions.checkNotNull(serviceRunner);
    provider = serviceRunner;
  }
}
