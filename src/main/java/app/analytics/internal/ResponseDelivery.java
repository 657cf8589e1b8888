/*
 * Carries one finished response (code, error, body and headers) to a ResponseCallback, delivering
 * it in a single onResult call when run() executes.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;

import java.util.List;
import java.util.Map;

public final class ResponseDelivery implements Runnable {
    public final String name;
    public final ResponseCallback listener;
    public final Map<String, List<String>> headers;
    public final int returnCode;
    public final Throwable throwable;
    public final byte[] responseBody;

    public ResponseDelivery(String str, ResponseCallback listener, int returnCode, Throwable throwable, byte[] responseBody, Map headers, StringTable stringTable) {
        // listener is checked first, since run() calls it without any null test.
        Preconditions.checkNotNull(listener);
        this.listener = listener;
        this.returnCode = returnCode;
        this.throwable = throwable;
        // The body array and the headers map are stored by reference, so changes made to them
        // before run() are what the callback sees.
        this.responseBody = responseBody;
        this.name = str;
        this.headers = headers;
    }

    @Override
    public final void run() {
        this.listener.onResult(this.name, this.returnCode, this.throwable, this.responseBody, this.headers);
    }
}
