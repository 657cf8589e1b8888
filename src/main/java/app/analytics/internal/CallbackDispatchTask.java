/*
 * Holds one HTTP upload result (status, error, body and headers) and delivers it unchanged to
 * HttpUploadTask.onResult on whichever thread runs this Runnable.
 */
package app.analytics.internal;

import java.util.Map;

public final class CallbackDispatchTask implements Runnable {

    public final int status;

    public final Map headers;

    public final Exception error;

    public final HttpUploadTask task;

    public final byte[] body;

    private static String[] strings;

    public CallbackDispatchTask(HttpUploadTask task, int status, Exception error, byte[] body, Map headers) {
        this.task = task;
        this.status = status;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public final void run() {
        this.task.onResult(this.status, this.error, this.body, this.headers);
    }
}
