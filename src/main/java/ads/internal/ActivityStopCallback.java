package ads.internal;

import android.app.Activity;

import app.wrapper.ObjectWrapper;

public final class ActivityStopCallback extends TaskRunnable {
  private static String[] strings;
  public final ServiceContext owner;
  public final Activity activity;

  public ActivityStopCallback(ServiceContext owner, Activity activity2) {
    super(owner.service, true);
    this.owner = owner;
    this.activity = activity2;
  }

  @Override
  public final void execute() {
    // The activity is wrapped before crossing the proxy, and endTime comes from TaskRunnable.
    MeasurementService.getProxy(owner.service).onActivityStopped(ObjectWrapper.wrap(activity), endTime);
  }
}
