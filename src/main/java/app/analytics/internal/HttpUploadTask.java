/*
 * Fetches one URL on whichever thread runs the task and reports the status, body, headers or
 * failure under a non-empty upload id. run opens the connection through the factory, records the
 * status and header fields, and copies the whole body into memory. It then disconnects and hands
 * the outcome to postResult, which queues a CallbackDispatchTask on the factory's scheduler.
 * onResult passes the values straight to the callback's log method.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

// Fetches a URL and hands the status, body and headers to a callback
public final class HttpUploadTask implements Runnable {
    private static String[] encodedStrings;
    public final URL url;
    public final String uploadId;
    public final HttpConnectionFactory client;
    public final ServiceLogger listener;

    // Initializes task
    public HttpUploadTask(HttpConnectionFactory factory, String id, URL reqUrl, byte[] data,
                          Map headers, ServiceLogger resultCallback, byte[] userData) {
        this.client = factory;
        Preconditions.checkNotEmpty(id);
        Preconditions.checkNotNull(reqUrl);
        Preconditions.checkNotNull(resultCallback);
        this.url = reqUrl;
        this.listener = resultCallback;
        this.uploadId = id;
    }

    // Passes the result on to the callback
    public final void onResult(int code, Exception error, byte[] body, Map responseHeaders) {
        listener.log(uploadId, code, error, body, responseHeaders);
    }

    // Posts the result to the scheduler, which delivers it later
    public final void postResult(final int code, final Exception error, final byte[] body,
                                 final Map<String, List<String>> responseHeaders) {
        client.appComponent.getScheduler().post(new CallbackDispatchTask(this, code, error, body, responseHeaders));
    }

    // Opens the connection, reads the whole response and posts the outcome
    @Override
    public final void run() {
        client.checkInitialized();
        // Stays 0 if opening the connection or reading the status fails, so the callback then
        // receives code 0.
        int statusCode = 0; // HTTP status code
        HttpURLConnection connection = null;
        // Stays null when the failure happens before the header fields are read.
        Map<String, List<String>> responseHeaders = null; // HTTP headers of the response
        byte[] responseBody;
        try {
            connection = client.openConnection(url);
            statusCode = connection.getResponseCode();
            responseHeaders = connection.getHeaderFields();
            InputStream inputStream = null;

            try {
                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                // HttpURLConnection throws here for status codes of 400 and above. Such responses
                // therefore reach the IOException branch with status and headers already set but
                // no body.
                inputStream = connection.getInputStream();
                byte[] buffer = new byte[1024];

                // Copies in 1 KiB chunks until read returns -1; a 2500-byte body takes reads of
                // 1024, 1024 and 452 bytes.
                for (int length = inputStream.read(buffer); length > 0; length = inputStream.read(buffer)) {
                    byteBuffer.write(buffer, 0, length);
                }
                responseBody = byteBuffer.toByteArray();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException exception) {
            // I/O failures are reported with the exception and a null body, and are not rethrown.
            if (connection != null) {
                connection.disconnect();
            }
            postResult(statusCode, exception, null, responseHeaders);
            return;
        } catch (Throwable throwable) {
            // Any other throwable is reported with neither exception nor body, then rethrown to
            // the thread running the task.
            if (connection != null) {
                connection.disconnect();
            }
            postResult(statusCode, null, null, responseHeaders);
            throw throwable;
        }

        // Reached only after a full read, so connection is non-null here and the body is complete.
        connection.disconnect();
        postResult(statusCode, null, responseBody, responseHeaders);
    }
}
