/*
 * Runnable that, when run, shuts down the given MessengerClient with code 2 and a fixed message.
 */
package app.ipc;

import app.strings.StringDecoder;

public final class CompletionTask implements Runnable {
    public final MessengerClient completion;

    public CompletionTask(MessengerClient completion) {
        this.completion = completion;
    }

    @Override
    public final void run() {
        completion.shutdown(2, StringDecoder.decode("ScKit-df3f41ec454486970e7b536bde091da14f69b8d1084f86f9b495327a3ef80d52"));
    }
}
