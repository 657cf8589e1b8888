/*
 * Tears down a bound service when one is held: logs, unbinds through the stored connection, then
 * clears the binding state, the service and the connection.
 */
package app.integrity.util;

import app.strings.StringDecoder;

public final class ServiceUnbinder extends FailureReportingTask
{
	public final ServiceConnector manager;

	public ServiceUnbinder(final ServiceConnector manager)
	{
		this.manager = manager;
	}

	@Override
	public final void execute()
	{
		// A null service makes the task a no-op, so running it twice, or before a connection
		// completes, unbinds nothing.
		if (ServiceConnector.serviceOf(manager) != null) {
			ServiceConnector.getLogger(manager).logInfo(
					DUE[0].toString());
			ServiceConnector.getContext(manager).unbindService(
					ServiceConnector.getConnection(manager));
			ServiceConnector.clearBinding(manager);
			ServiceConnector.setService(manager, null);
			ServiceConnector.clearConnection(manager);
		}
	}

	// -----------------------------------------------------------------------
	//	[STRINGS]
	// -----------------------------------------------------------------------
	private static String[] DUE = {StringDecoder.decode((new String[]{"ScKit-02d825c5ca00dbbc5ce2a0bbd2a69b9715b62ff4a304be676c72dd8c4af6ba70"})[0])};
	// -----------------------------------------------------------------------
}
