/*
 * Performs one HTTP request through the connection helper and reports the outcome asynchronously.
 * run opens a connection for requestUrl, adds the caller's headers, gzips and streams the body
 * when one is given, then reads the status, response headers and full response body. On success,
 * on IOException, and on any other throwable, a ResponseDelivery carrying logTag, callback, status
 * and either the body or the error is handed to the app component's task executor.
 */
package app.analytics.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class UploadTask implements Runnable {

    private static String[] decodedStrings;

    /**
     * Uncompressed body; null means nothing is written and the request goes straight to reading
     * the response.
     */
    public final byte[] webLogRequest;

    public final Map<String, String> requestHeaders;

    public final String logTag;

    public final URL requestUrl;

    public final ResponseCallback callback;

    public final NetworkConnectionHelper owner;

    static {
        String[] encoded = {"ScKit-b932ddba3948e24a079b635271142dd5df667f6d634dd43f109c064fe16ad10f893e3c05855e16610228a99dc7757d3892a88f1a6b0fc9f3ca18a55b131481b476e7aa8e4150e32bee53f91aa2059678",
                "ScKit-5cb9f45693386bdf64c28d32913cab26f15a3fba3e54c03d1080f8d88184271d",
                "ScKit-e059915d5125134032e5da64f15d73687cf41b734b71cc317c3a369c286f74df",
                "ScKit-7369834128ebf1deeeba4fd2a9aa5386"};
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = StringDecoder.decode(encoded[i]);
        }
        decodedStrings = decoded;
    }

    /**
     * tag must be non-empty and url and callback non-null; requestBody and headers may be null.
     */
    public UploadTask(NetworkConnectionHelper netConnection, String tag, URL url, byte[] requestBody, Map<String, String> headers, ResponseCallback callback) {
        this.owner = netConnection;
        Preconditions.checkNotEmpty(tag);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(callback);
        this.requestUrl = url;
        this.webLogRequest = requestBody;
        this.callback = callback;
        this.logTag = tag;
        this.requestHeaders = headers;
    }

    @Override
    public final void run() {
        String tag = decodedStrings[0];
        this.owner.stop();
        OutputStream outputStream = null;
        HttpURLConnection urlConnection = null;

        // Stays 0, with responseHeaders null, if failure comes before the status is read; these
        // defaults are what the failure delivery then receives.
        int responseCode = 0;
        Map<String, List<String>> responseHeaders = null;
        byte[] responseBody;
        try {
            urlConnection = this.owner.openConnection(this.requestUrl);
            Map<String, String> headers = this.requestHeaders;
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    urlConnection.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (this.webLogRequest != null) {
                // The body is compressed once, and the compressed length, not the original size,
                // drives both the debug log and the streaming length.
                byte[] compressed = this.owner.provider.getEventHelper().gzip(this.webLogRequest);
                int length = compressed.length;
                this.owner.appComponent.getLogger().getDebugLogger().logWithArg(decodedStrings[1], length);
                urlConnection.setDoOutput(true);
                // Added after the caller's headers; addRequestProperty appends, so a caller header
                // of the same name is sent as well.
                urlConnection.addRequestProperty(decodedStrings[2], decodedStrings[3]);
                // Must be set before connect; the connection then expects exactly length bytes to
                // be written.
                urlConnection.setFixedLengthStreamingMode(length);
                urlConnection.connect();
                outputStream = urlConnection.getOutputStream();
                outputStream.write(compressed);
                outputStream.close();
                // Closed successfully; only a stream that failed to close is closed again below
                outputStream = null;
            }
            // Without a body, no connect was made yet, and getResponseCode sends the request
            // itself.
            responseCode = urlConnection.getResponseCode();
            responseHeaders = urlConnection.getHeaderFields();
            InputStream stream = null;
            try {
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                // HttpURLConnection.getInputStream throws for error statuses, so such responses
                // reach the IOException branch with responseCode and responseHeaders already
                // filled in.
                stream = urlConnection.getInputStream();
                byte[] buffer = new byte[1024];
                // Reads in chunks of up to 1024 bytes until read returns -1 (or 0); for example a
                // 2500-byte body may arrive as reads of 1024, 1024 and 452 bytes.
                for (int length = stream.read(buffer); length > 0; length = stream.read(buffer)) {
                    byteStream.write(buffer, 0, length);
                }
                responseBody = byteStream.toByteArray();
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (IOException exc) {
            // Non-null only when writing or closing the body failed, since a successful close
            // clears it.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeExc) {
                    this.owner.appComponent.getLogger().getErrorLogger().logWithTwoArgs(tag, Logger2.wrapString(this.logTag), closeExc);
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            // The IOException is delivered as the error with a null body and then swallowed, so
            // run returns normally.
            this.owner.appComponent.getTaskExecutor().execute(new ResponseDelivery(this.logTag, this.callback, responseCode, exc, null, responseHeaders, null));
            return;
        } catch (Throwable throwable) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeExc) {
                    this.owner.appComponent.getLogger().getErrorLogger().logWithTwoArgs(tag, Logger2.wrapString(this.logTag), closeExc);
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            // Other throwables still produce a delivery, with no exception or body, before being
            // rethrown to whatever runs the task.
            this.owner.appComponent.getTaskExecutor().execute(new ResponseDelivery(this.logTag, this.callback, responseCode, null, null, responseHeaders, null));
            throw throwable;
        }
        // On success the connection is disconnected before the delivery, which carries the full
        // response body.
        urlConnection.disconnect();
        this.owner.appComponent.getTaskExecutor().execute(new ResponseDelivery(this.logTag, this.callback, responseCode, null, responseBody, responseHeaders, null));
    }
}
