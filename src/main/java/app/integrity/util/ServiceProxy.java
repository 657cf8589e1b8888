/*
 * Client-side IRemoteService that sends each call to a remote binder as a one-way transaction;
 * ServiceStub.asInterface returns one whenever the binder has no local IRemoteService of its own.
 * Every method fills a parcel from obtainParcel in the same order: the token string first, then
 * the bundle payload, then the callback as a strong interface. It then passes the parcel to
 * transactOneWay with a fixed code. The methods return nothing, so any answer has to arrive
 * through the supplied IRemoteCallback.
 */
package app.integrity.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import ipc.binder.ParcelUtils;

import java.util.List;

import app.strings.StringDecoder;

/**
 * Proxy class for IRemoteService implementing classes.
 * 
 */
public final class ServiceProxy extends RemoteProxy implements IRemoteService
{
	public ServiceProxy(final IBinder remote)
	{
		// Binds the proxy to the remote binder and to the decoded descriptor in DUE, which must
		// match the one the receiving stub registered.
		super(remote, DUE[0].toString());
	}

	// -----------------------------------------------------------------------
	//	IREMOTESERVICE
	// -----------------------------------------------------------------------
	@Override
	public final void notifyBundles(final String token, final List<Bundle> bundles, final Bundle extras, final IRemoteCallback callback)
	{
		final Parcel data = this.obtainParcel();
		data.writeString(token);
		// writeTypedList writes the element count first and then each bundle, with a null list
		// written as a count of -1, so the receiver reads it back as a typed list.
		data.writeTypedList(bundles);
		ParcelUtils.writeTypedObject(data, extras);
		// The callback travels as a binder reference, so the service can call back into this
		// process after the one-way call returns.
		ParcelUtils.writeStrongInterface(data, callback);
		this.transactOneWay(14, data);
	}
	// -----------------------------------------------------------------------
	@Override
	public final void sendMessage(final String token, final Bundle extras, final IRemoteCallback callback)
	{
		final Parcel data = this.obtainParcel();
		data.writeString(token);
		ParcelUtils.writeTypedObject(data, extras);
		ParcelUtils.writeStrongInterface(data, callback);
		this.transactOneWay(10, data);
	}
	// -----------------------------------------------------------------------
	@Override
	public final void sendWithExtras(final String token, final Bundle message, final Bundle extras, final IRemoteCallback callback)
	{
		final Parcel data = this.obtainParcel();
		data.writeString(token);
		ParcelUtils.writeTypedObject(data, message);
		ParcelUtils.writeTypedObject(data, extras);
		ParcelUtils.writeStrongInterface(data, callback);
		// Two bundles, message before extras, go out under code 11.
		this.transactOneWay(11, data);
	}
	// -----------------------------------------------------------------------
	@Override
	public final void sendRequest(final String token, final Bundle extras, final Bundle request, final IRemoteCallback callback)
	{
		final Parcel data = this.obtainParcel();
		data.writeString(token);
		ParcelUtils.writeTypedObject(data, extras);
		ParcelUtils.writeTypedObject(data, request);
		ParcelUtils.writeStrongInterface(data, callback);
		// sendRequest and postRequest write identical layouts, extras then request, so only the
		// codes 9 and 6 tell the service which handler to run.
		this.transactOneWay(9, data);
	}
	// -----------------------------------------------------------------------
	@Override
	public final void postMessage(final String token, final Bundle extras, final IRemoteCallback callback)
	{
		final Parcel data = this.obtainParcel();
		data.writeString(token);
		ParcelUtils.writeTypedObject(data, extras);
		ParcelUtils.writeStrongInterface(data, callback);
		// postMessage matches sendMessage's layout; code 5 versus 10 alone separates them.
		this.transactOneWay(5, data);
	}
	// -----------------------------------------------------------------------
	@Override
	public final void postRequest(final String token, final Bundle extras, final Bundle request, final IRemoteCallback callback)
	{
		final Parcel data = this.obtainParcel();
		data.writeString(token);
		ParcelUtils.writeTypedObject(data, extras);
		ParcelUtils.writeTypedObject(data, request);
		ParcelUtils.writeStrongInterface(data, callback);
		this.transactOneWay(6, data);
	}
	// -----------------------------------------------------------------------
	@Override
	public final void sendCallback(final String token, final Bundle extras, final Bundle response, final IRemoteCallback callback)
	{
		final Parcel data = this.obtainParcel();
		data.writeString(token);
		ParcelUtils.writeTypedObject(data, extras);
		ParcelUtils.writeTypedObject(data, response);
		ParcelUtils.writeStrongInterface(data, callback);
		this.transactOneWay(7, data);
	}
	// -----------------------------------------------------------------------

	// -----------------------------------------------------------------------
	//	[STRINGS]
	// -----------------------------------------------------------------------
	private static String[] DUE = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f4988230443efc72b19dd297d6fc5dad2207eb61e27ea3d075c30fd401543b3214bc6b812fc543cdab89fc68d30687a52c2116f"})[0])};
	// -----------------------------------------------------------------------
}
