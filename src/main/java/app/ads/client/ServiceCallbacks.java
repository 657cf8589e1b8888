/*
 * Declares service lifecycle calls that can cross a binder. Its Stub's asInterface turns an
 * IBinder into a ServiceCallbacks: an in-process binder gives back its local object, and any other
 * binder is wrapped in a RemoteServiceProxy.
 */
package app.ads.client;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.lang.reflect.Array;

import ipc.binder.BinderStub;
import app.strings.StringDecoder;

public interface ServiceCallbacks extends IInterface {
	IBinder onBind(Intent intent) throws RemoteException;

	int onStartCommand(Intent intent, int flags, int startId) throws RemoteException;

	void onCreate() throws RemoteException;

	void onDestroy() throws RemoteException;

	public abstract static class Stub extends BinderStub implements ServiceCallbacks {
		private static String[] encodedStrings = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745fb9d4b569d1ffa28b334a96ccebbcd011701caf475efd81e408c7139c1cc231d"})[0])};

		/**
		 * A null binder gives null. The local lookup uses the descriptor decoded into the static
		 * array, so that descriptor must match the one the local implementation is attached under,
		 * or a proxy is built even in-process.
		 */
		public static ServiceCallbacks asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface queryLocalInterface = obj.queryLocalInterface(Array.get(ServiceCallbacks.Stub.encodedStrings, 0).toString());
			if (queryLocalInterface instanceof ServiceCallbacks) {
				return (ServiceCallbacks) queryLocalInterface;
			}
			return new RemoteServiceProxy(obj);
		}

		protected Stub() {
			super(null);
		}
	}
}
