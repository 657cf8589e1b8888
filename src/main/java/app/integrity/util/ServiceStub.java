package app.integrity.util;

import android.os.IBinder;
import android.os.IInterface;

import app.strings.StringDecoder;

/**
 * Base implementation for {@link IRemoteService} implementations as an {@link BaseStub} subclass.
 * 
 */
public abstract class ServiceStub extends BaseStub implements IRemoteService
{
	/**
	 * Function initializing a local interface.
	 * @param service the binder.
	 * @return the local instance or a proxy if it isn't.
	 */
	public static IRemoteService asInterface(final IBinder service)
	{
		// A null binder yields null, not a proxy.
		if (service == null) {
			return null;
		}
		// In-process binders return their attached interface. Any other binder is wrapped in a
		// proxy that marshals each call.
		final IInterface iface = service.queryLocalInterface(DUE[0].toString());
		if (iface instanceof IRemoteService) {
			return (IRemoteService)iface;
		}
		return new ServiceProxy(service);
	}

	protected ServiceStub()
	{
		super(null);
	}
	
	// -----------------------------------------------------------------------
	//	[STRINGS]
	// -----------------------------------------------------------------------
	private static String[] DUE = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f4988230443efc72b19dd297d6fc5dad2207eb61e27ea3d075c30fd401543b3214bc6b812fc543cdab89fc68d30687a52c2116f"})[0])};
	// -----------------------------------------------------------------------
}
