/*
 * Queued task that asks the service's current proxy for conditional user properties matching a
 * name and a prefix, with the BundleWaiter as the reply target. On failure it sends null to the
 * waiter so a caller blocked on it is released.
 */
package ads.internal;

public final class GetConditionalUserPropertiesTask extends TaskRunnable {
	public final String name;
	public final String prefix;
	public final BundleWaiter waiter;
	public final MeasurementService service;

	public GetConditionalUserPropertiesTask(MeasurementService measurementService, String string, String string2, BundleWaiter bundleWaiter)
	{
		super(measurementService, true);
		this.service = measurementService;
		this.name = string;
		this.prefix = string2;
		this.waiter = bundleWaiter;
	}

	@Override
	public final void execute()
	{
		MeasurementService.getProxy(this.service).getConditionalUserProperties(this.name, this.prefix, this.waiter);
	}

	@Override
	public final void onFailure()
	{
		this.waiter.send(null);
	}
}
