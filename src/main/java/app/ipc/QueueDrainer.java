/*
 * Posts queued requests to the bound service one at a time. Under the client's monitor it moves
 * the head of pending into inFlight and schedules its expiry, then, without the lock, builds a
 * Message whose replies go to the client's messenger and sends it. It stops once the client is not
 * connected or the queue is empty.
 */
package app.ipc;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import app.strings.StringDecoder;

public final class QueueDrainer implements Runnable {

	private static final Object[]
		strings;

	static {
		// Decoded once at class init: entry 0 is the log tag, entry 1 a log prefix, and entries 2
		// to 4 the keys of the outgoing bundle.
		String[] values = {
			"ScKit-049e1968e246e377e761063752b5e68d3be0355357ea8363197e44895a612524",
			"ScKit-65e68409492c6429a46b4e1c9ceefb2b",
			"ScKit-f4cefb5774d31b525e9dd7d072e419e3",
			"ScKit-f22d00b8333ed9fd5e1b8a832b7ced48",
			"ScKit-10b9ae130886c8921f80f569251038d7"
		};
		strings = new Object[values.length];
		for (int index = 0; index < values.length; index++)
			strings[index] = StringDecoder.decode(values[index]);
	}

	private static final String
		TAG = (String)
		strings[0];

	public final MessengerClient
		client;

	public QueueDrainer(MessengerClient source) {
		client = source;
	}

	@Override
	public final void run() {
		MessengerClient client = this.client;
		while (true) {
			ServiceRequest<?> request;
			synchronized (client) {
				if (client.state != MessengerClient.STATE_CONNECTED) {
					return;
				}

				if (client.pending.isEmpty()) {
					client.maybeUnbind();
					return;
				}

				request = client.pending.poll();
				client.inFlight.put(request.requestCode, request);
				// Scheduled before the send, so a request that never gets an answer still fails
				// after 30 seconds.
				MessengerIpcClient.getScheduler(client.host).schedule(new RequestTimeoutTask(client, request), 30, TimeUnit.SECONDS);
			}

			if (Log.isLoggable(TAG, 3)) {
				String msg = String.valueOf(request);
				Log.d(TAG, (new StringBuilder(msg.length() + 8))
					.append((String) strings[1])
					.append(msg).toString());
			}

			Context context = MessengerIpcClient.getContext(client.host);
			Messenger reply = client.messenger;

			Message message = Message.obtain();
			message.what = request.serviceKind;
			// handleReply matches the answer by arg1, so it must carry the request code.
			message.arg1 = request.requestCode;
			message.replyTo = reply;
			Bundle bundle = new Bundle();
			bundle.putBoolean((String) strings[2], request.isStrict());
			bundle.putString((String) strings[3], context.getPackageName());
			bundle.putBundle((String) strings[4], request.args);
			message.setData(bundle);

			try {
				client.remote.send(message);
			} catch (RemoteException e) {
				// Shutdown sets state 4, so the next pass of the loop returns at the state check.
				client.shutdown(2, e.getMessage());
			}
		}
	}
}
