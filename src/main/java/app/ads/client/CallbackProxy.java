/*
 * Sends callback events across a binder. Each method packs its arguments into a new request parcel
 * in a fixed order and sends it under its own transaction code, from 1 to 6. The receiving side
 * must read the fields in the same order and map the same codes, or values will be misread. No
 * method reads a reply.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Array;

import ipc.binder.ParcelUtils;
import cast.ui.RemoteProxy;
import app.common.ApiStatus;
import app.strings.StringDecoder;

public final class CallbackProxy extends RemoteProxy implements TransformRequest {
	private static String[] encodedStrings = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af7456346f5557d06d832737b5a8e3205e189719dad78e3aed8cd44c0367367ce4b86"})[0])};

	/**
	 * Ties the proxy to the given binder, with the interface descriptor decoded once into the
	 * static array.
	 */
	public CallbackProxy(IBinder obj) {
		super(obj, Array.get(CallbackProxy.encodedStrings, 0).toString());
	}

	@Override
	public final void setEnabled(boolean enabled, int x) throws RemoteException {
		Parcel newRequest = newRequest();
		ParcelUtils.writeBoolean(newRequest, enabled);
		// Under code 6 the boolean is written before the int, so the reader must take them in that
		// order.
		newRequest.writeInt(x);
		transact(6, newRequest);
	}

	@Override
	public final void sendEvent(c.g.a.c.d.d_2 appMetadata, String icon, String label, boolean hide)
			throws RemoteException {
		Parcel newRequest = newRequest();
		// The order sent is the metadata object, then icon, then label, then the hide flag.
		ParcelUtils.writeTypedObject(newRequest, appMetadata);
		newRequest.writeString(icon);
		newRequest.writeString(label);
		ParcelUtils.writeBoolean(newRequest, hide);
		transact(4, newRequest);
	}

	@Override
	public final void onConnected(Bundle connectionHint) throws RemoteException {
		// Codes 1 to 3 carry connection events: a hint bundle here, a cause int under code 2, and
		// a failure status under code 3.
		Parcel newRequest = newRequest();
		ParcelUtils.writeTypedObject(newRequest, connectionHint);
		transact(1, newRequest);
	}

	@Override
	public final void onConnectionFailed(ApiStatus result) throws RemoteException {
		Parcel newRequest = newRequest();
		ParcelUtils.writeTypedObject(newRequest, result);
		transact(3, newRequest);
	}

	@Override
	public final void onConnectionSuspended(int cause) throws RemoteException {
		Parcel newRequest = newRequest();
		newRequest.writeInt(cause);
		transact(2, newRequest);
	}

	@Override
	public final void setState(int newState) throws RemoteException {
		Parcel newRequest = newRequest();
		newRequest.writeInt(newState);
		transact(5, newRequest);
	}
}
