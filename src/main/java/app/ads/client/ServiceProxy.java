/*
 * Acts as the client-side binder proxy for ServiceInterface. Each getter sends an empty request
 * under a fixed code (1, 5, 6 or 12), reads one value from the reply and recycles the reply before
 * returning. The static block decodes three descriptors: index 0 names this interface, and indices
 * 1 and 2 are used to look up local IRemoteClient and ClientInterface objects in the binders that
 * come back. A returned binder is resolved the way asInterface does it: null stays null, a local
 * match is cast, and anything else is wrapped in a proxy.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.lang.reflect.Array;

import ipc.binder.ParcelUtils;
import cast.ui.RemoteProxy;
import app.strings.StringDecoder;

public final class ServiceProxy extends RemoteProxy implements ServiceInterface {
	private static String[] encodedStrings;

	// Decodes the interface descriptors used by this proxy.
	static {
		String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af74541c072ac5930c8cb0785fdca3b67ce6f01b04e3f5712e85bdc8340c245dc1f17",
				"ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af7457ee4528ec1b349f147232e47b872200cf3f23188746485e5691a7fbd83650225",
				"ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745c34eb32da15848aabe4da0c308b511c73d323d9d7157a9be522bb56c01dd517c"};
		String[] decoded = new String[3];
		decoded[2] = StringDecoder.decode(encoded[2]);
		decoded[0] = StringDecoder.decode(encoded[0]);
		decoded[1] = StringDecoder.decode(encoded[1]);
		encodedStrings = decoded;
	}

	public ServiceProxy(IBinder obj) {
		super(obj, Array.get(ServiceProxy.encodedStrings, 0).toString());
	}

	/**
	 * Uses transaction 5. A null binder in the reply gives null. A binder with a local
	 * IRemoteClient is used directly, and any other binder is wrapped in a SessionProxy.
	 */
	@Override
	public final IRemoteClient getPrimary() {
		IRemoteClient asInterface = null;
		Parcel transactForResult = transactForResult(5, newRequest());
		IBinder readStrongBinder = transactForResult.readStrongBinder();
		if (readStrongBinder != null) {
			IInterface queryLocalInterface = readStrongBinder
					.queryLocalInterface(Array.get(ServiceProxy.encodedStrings, 1).toString());
			if (queryLocalInterface instanceof IRemoteClient) {
				asInterface = (IRemoteClient) queryLocalInterface;
			} else {
				asInterface = new ResultProxy(readStrongBinder);
			}
		}
		// The reply is recycled only after the binder has been read from it, on both the null and
		// non-null paths.
		transactForResult.recycle();
		return asInterface;
	}

	@Override
	public final Bundle getBundle() {
		Parcel transactForResult = transactForResult(1, newRequest());
		// The bundle is read from the reply under code 1 before the parcel is recycled.
		Bundle bundle = ParcelUtils.readTypedObject(transactForResult, Bundle.CREATOR);
		transactForResult.recycle();
		return bundle;
	}

	@Override
	public final ClientInterface getRemote() {
		ClientInterface asInterface = null;
		// This follows the pattern of getPrimary but uses code 6 and descriptor index 2, and wraps
		// a non-local binder in a RemoteClientProxy.
		Parcel transactForResult = transactForResult(6, newRequest());
		IBinder readStrongBinder = transactForResult.readStrongBinder();
		if (readStrongBinder != null) {
			IInterface queryLocalInterface = readStrongBinder
					.queryLocalInterface(Array.get(ServiceProxy.encodedStrings, 2).toString());
			if (queryLocalInterface instanceof ClientInterface) {
				asInterface = (ClientInterface) queryLocalInterface;
			} else {
				asInterface = new RemoteClientProxy(readStrongBinder);
			}
		}
		transactForResult.recycle();
		return asInterface;
	}

	@Override
	public final boolean isReady() {
		// The reply to code 12 holds a single boolean.
		Parcel transactForResult = transactForResult(12, newRequest());
		boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
		transactForResult.recycle();
		return readBoolean;
	}
}
