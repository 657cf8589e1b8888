/*
 * Passes each message on the client's reply Messenger to MessengerClient.handleReply and returns
 * that method's result.
 */
package app.ipc;

import android.os.Handler;
import android.os.Message;

public final class MessageHandler implements Handler.Callback {

	public final MessengerClient client;

	public MessageHandler(MessengerClient messengerClient) {
		client = messengerClient;
	}

	@Override
	public final boolean handleMessage(Message message) {
		return client.handleReply(message);
	}
}
