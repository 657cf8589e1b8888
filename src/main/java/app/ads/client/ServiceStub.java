/*
 * Acts as the receiving side of a binder interface. handleTransaction reads each request's
 * arguments in a fixed order and calls the matching abstract handler for codes 1 to 5. An unknown
 * code returns false without writing a reply.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Array;

import ipc.binder.ParcelUtils;
import ipc.binder.BinderStub;
import cast.model.SessionOptions;
import app.strings.StringDecoder;

public abstract class ServiceStub extends BinderStub implements RequestOptions {
	private static String[] encodedStrings = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745f81af43aa9dc23b67bd68fead175e86e9aeb0038033b9b27da496c334541cb01"})[0])};

	public ServiceStub() {
		super(Array.get(ServiceStub.encodedStrings, 0).toString());
	}

	@Override
	public final boolean handleTransaction(int num, Parcel in, Parcel out, int ver) throws RemoteException {
		switch (num) {
			case 1: {
				this.onMessageReceived(in.readString(), in.readString());
				break;
			}
			case 2: {
				this.onOptionsChanged(in.readString(), ParcelUtils.readTypedObject(in, SessionOptions.CREATOR));
				break;
			}
			case 3: {
				this.onChannelLeft(in.readString());
				break;
			}
			// Code 5 calls getVersionCode but does not use its result; it replies with the fixed
			// int 12451009 instead. It returns early because the reply is already written.
			case 5: {
				this.getVersionCode();
				out.writeNoException();
				out.writeInt(12451009);
				return true;
			}
			case 4: {
				this.onTeardown(in.readInt());
				break;
			}
			default: {
				return false;
			}
		}
		// The other handled codes share this ending, which writes an empty no-exception reply.
		out.writeNoException();
		return true;
	}
}
