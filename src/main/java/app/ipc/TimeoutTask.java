/*
 * Runs 30 seconds after binding starts; fails the client with code 1 if still connecting.
 */
package app.ipc;

public final class TimeoutTask implements Runnable {

	public final MessengerClient client;

	public TimeoutTask(MessengerClient messengerClient) {
		client = messengerClient;
	}

	@Override
	public final void run() {
		client.onConnectTimeout();
	}
}
