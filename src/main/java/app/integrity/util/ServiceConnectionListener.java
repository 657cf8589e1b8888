/*
 * Receives Android's bind and unbind notifications for a ServiceConnector and logs each with the
 * component name. It then posts a task that changes the connector's state: ServiceConnectedTask on
 * connect and ServiceDisconnectedTask on disconnect. The listener keeps no state of its own
 * besides the connector it reports to.
 */
package app.integrity.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.strings.StringDecoder;

public final class ServiceConnectionListener implements ServiceConnection
{
	public final ServiceConnector manager;

	public ServiceConnectionListener(final ServiceConnector manager)
	{
		this.manager = manager;
	}

	// -----------------------------------------------------------------------
	//	[ISERVICECONNECTON]
	// -----------------------------------------------------------------------
	@Override
	public final void onServiceConnected(final ComponentName name, final IBinder binder)
	{
		// Uses the first decoded message; the disconnect path uses the second.
		ServiceConnector.getLogger(manager).logInfo(
				DUE[0].toString(), name);
		// The binder is handed to the task unchanged; conversion into the service interface
		// happens later in ServiceConnectedTask.execute.
		ServiceConnector.post(manager, new ServiceConnectedTask(this, binder));
	}
	// -----------------------------------------------------------------------
	@Override
	public final void onServiceDisconnected(final ComponentName name)
	{
		ServiceConnector.getLogger(manager).logInfo(
				DUE[1].toString(), name);
		// Only the task is posted here; the stored service stays set until that task runs.
		ServiceConnector.post(manager, new ServiceDisconnectedTask(this));
	}
	// -----------------------------------------------------------------------

	// -----------------------------------------------------------------------
	//	[STRINGS]
	// -----------------------------------------------------------------------
	private static String[] DUE = {StringDecoder.decode((new String[]{"ScKit-9769aed4d5a58ac1e30b772953fe7e385d290ff704c21295f34687fe251157a177d83890956a304d005a407e89ce3fab","ScKit-9769aed4d5a58ac1e30b772953fe7e38a4d72834a9f79cce022ff87b460944573a389f3faa7814cdf9cf6a3baca3f208"})[0]),StringDecoder.decode((new String[]{"ScKit-9769aed4d5a58ac1e30b772953fe7e385d290ff704c21295f34687fe251157a177d83890956a304d005a407e89ce3fab","ScKit-9769aed4d5a58ac1e30b772953fe7e38a4d72834a9f79cce022ff87b460944573a389f3faa7814cdf9cf6a3baca3f208"})[1])};
	// -----------------------------------------------------------------------
}
