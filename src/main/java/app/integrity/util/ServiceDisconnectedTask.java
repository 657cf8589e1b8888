/*
 * Undoes a connection after the system reports the service lost: drops death linking, then clears
 * the stored service and the binding state.
 */
package app.integrity.util;

public final class ServiceDisconnectedTask extends FailureReportingTask
{
	public final ServiceConnectionListener owner;

	public ServiceDisconnectedTask(final ServiceConnectionListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void execute()
	{
		ServiceConnector.unlinkDeath(owner.manager);
		ServiceConnector.setService(owner.manager, null);
		ServiceConnector.clearBinding(owner.manager);
	}
}
