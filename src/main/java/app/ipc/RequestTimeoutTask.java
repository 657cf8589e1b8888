/*
 * Scheduled by QueueDrainer 30 seconds after a request is taken; expires it with code 3 unless a
 * reply already removed it.
 */
package app.ipc;

public final class RequestTimeoutTask implements Runnable {

	public final MessengerClient client;

	public final ServiceRequest<?> request;

	public RequestTimeoutTask(MessengerClient messengerClient, ServiceRequest<?> serviceRequest) {
		client = messengerClient;
		request = serviceRequest;
	}

	@Override
	public final void run() {
		client.expire(request.requestCode);
	}
}
