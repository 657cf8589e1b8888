/*
 * Runs a request for an event id as a task: execute passes the stored callback to the measurement
 * service's proxy, and onFailure sends null to that callback so it still gets a reply.
 */
package ads.internal;

/**
 * Task used to request an event id from the measurement service.
 */
public final class EventTask extends TaskRunnable
{
    public final MeasurementService context;
    public final BundleWaiter callback;

    public EventTask(MeasurementService service, BundleWaiter callback)
    {
        super(service, true);
        this.context = service;
        this.callback = callback;
    }

    @Override
    public final void execute()
    {
        MeasurementService.getProxy(this.context).generateEventId(this.callback);
    }

    @Override
    public final void onFailure()
    {
        this.callback.send(null);
    }
}
