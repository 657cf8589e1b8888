/*
 * Completes a connection once the service is bound: wraps the raw binder through the connector's
 * callback, stores it, links death, clears the binding state, then runs and discards the queued
 * runnables.
 */
package app.integrity.util;

import android.os.IBinder;

public final class ServiceConnectedTask extends FailureReportingTask
{
	public final ServiceConnectionListener owner;
	public final IBinder binder;

	public ServiceConnectedTask(final ServiceConnectionListener owner, final IBinder binder)
	{
		this.owner = owner;
		this.binder = binder;
	}

	@Override
	public final void execute()
	{
		final ServiceConnector manager = this.owner.manager;

		ServiceConnector.setService(manager, ServiceConnector.getCallback(manager).fromBinder(this.binder));
		ServiceConnector.linkDeath(this.owner.manager);
		ServiceConnector.clearBinding(this.owner.manager);
		// Pending runnables run only after the service is stored, so they see it set.
		for (final Runnable runnable : ServiceConnector.getPending(owner.manager)) {
			runnable.run();
		}
		ServiceConnector.getPending(owner.manager).clear();
	}
}
