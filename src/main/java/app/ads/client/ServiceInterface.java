/*
 * Declares four getters that can cross a binder. Its Stub's asInterface turns an IBinder into a
 * ServiceInterface, using the local object when one is found and a ServiceProxy otherwise.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.lang.reflect.Array;

import ipc.binder.BinderStub;
import app.strings.StringDecoder;

public interface ServiceInterface extends IInterface {
	IRemoteClient getPrimary() throws RemoteException;
	
	Bundle getBundle() throws RemoteException;
	
	ClientInterface getRemote() throws RemoteException;
	
	boolean isReady() throws RemoteException;

	public abstract static class Stub extends BinderStub implements ServiceInterface {
		private static String[] encodedStrings = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af74541c072ac5930c8cb0785fdca3b67ce6f01b04e3f5712e85bdc8340c245dc1f17"})[0])};

		/**
		 * A null binder gives null. If the decoded descriptor finds no local ServiceInterface,
		 * every call goes through a ServiceProxy over the binder.
		 */
		public static ServiceInterface asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface queryLocalInterface = obj.queryLocalInterface(Array.get(ServiceInterface.Stub.encodedStrings, 0).toString());
			if (queryLocalInterface instanceof ServiceInterface) {
				return (ServiceInterface) queryLocalInterface;
			}
			return new ServiceProxy(obj);
		}

		protected Stub() {
			super(null);
		}
	}
}
