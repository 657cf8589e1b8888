/*
 * Task that, when executed, reports an activity pause to the measurement service's proxy, passing
 * the wrapped activity and the task's endTime.
 */
package ads.internal;

import android.app.Activity;

import app.wrapper.ObjectWrapper;

public final class PausedActivityTask extends TaskRunnable {
  private static String[] strings;
  public final ServiceContext request;
  public final Activity activity;

  public PausedActivityTask(ServiceContext request, Activity activity) {
    super(request.service, true);
    this.request = request;
    this.activity = activity;
  }

  @Override
  public final void execute() {
    // endTime is inherited from TaskRunnable and is not set in this class.
    MeasurementService.getProxy(request.service)
        .onActivityPaused(ObjectWrapper.wrap(activity), endTime);
  }
}
