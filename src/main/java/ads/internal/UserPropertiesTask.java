/*
 * Carries one getUserProperties request and, when run, hands it to the service's proxy; the
 * callback in i gets either that answer or null.
 */
package ads.internal;

/**
 * Implements getUserProperties asynchronously.
 */
public final class UserPropertiesTask extends TaskRunnable
{
	public final MeasurementService j;
	public final String f;
	public final String g;
	public final boolean h;
	public final BundleWaiter i;

	public UserPropertiesTask(final MeasurementService service,
			final String origin, final String propertyName,
			final boolean includeInternal, final BundleWaiter callback)
	{
		// The service is passed to the superclass together with true, and is also kept in j for
		// a().
		super(service, true);
		this.j = service;
		this.f = origin;
		this.g = propertyName;
		this.h = includeInternal;
		this.i = callback;
	}

	@Override
	public final void execute()
	{
		// The stored arguments and callback pass unchanged; the proxy, not this task, answers the
		// callback on success.
		MeasurementService.getProxy(j)
				.getUserProperties(f, g, h, i);
	}

	@Override
	public final void onFailure()
	{
		// Answers the callback with null instead of a property bundle.
		i.send(null);
	}
}
