/*
 * Completes a service connection on the host's scheduler: under the client's monitor it wraps the
 * binder in a RemoteMessenger, then marks the client connected and starts a queue drain.
 */
package app.ipc;

import android.os.IBinder;
import android.os.RemoteException;

import app.strings.StringDecoder;

public final class ConnectTask implements Runnable {

	private static final Object[]
		strings
		= { StringDecoder.decode("ScKit-dbb14fbd54dda598043ccfadefbd425db6dd16b6dc70f7897ce036b7972076d7") };

	public final MessengerClient
		client;
	public final IBinder
		binder;

	public ConnectTask(MessengerClient client, IBinder binder) {
		this.client = client;
		this.binder = binder;
	}

	@Override
	public final void run() {
		MessengerClient client = this.client;
		IBinder service = this.binder;
		synchronized (client) {
			if (service != null) {
				try {
					client.remote = new RemoteMessenger(service);
				} catch (RemoteException e) {
					// Returning here keeps the state from being set to connected after shutdown
					// has already set it.
					client.shutdown(0, e.getMessage());
					return;
				}
				client.state = MessengerClient.STATE_CONNECTED;
				client.scheduleDrain();
				return;
			}

			// A null binder leaves nothing to talk to, so every pending and in-flight request
			// fails with code 0 and this fixed text.
			client.shutdown(0, (String) strings[0]);
		}
	}
}
