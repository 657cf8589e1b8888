/*
 * Downloads an image from a URL and decodes it into a Bitmap, capping the body at 1048576 bytes.
 * from parses text into a loader, load schedules a callable built from this loader on an executor
 * and stores the Task that getBitmapTask returns, and decodeBitmap fetches through readBytes and
 * decodes with BitmapFactory. The open input stream is kept in a volatile field so close, possibly
 * on another thread, can close it during a read. The log tag and all messages come from strings
 * decoded in the static block.
 */
package app.media.remote;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executor;

import app.bootstrap.Closeables;
import app.bootstrap.Checks;
import app.bootstrap.Streams;
import app.strings.StringDecoder;
import app.service.connection.Preconditions;
import app.tasks.Task;
import app.tasks.Tasks;

public class UrlBitmapLoader
implements Closeable {
    private static String[] strings;
    public Task<Bitmap> bitmapTask;
    /**
     * Set just before reading so close can reach it; it still refers to the stream after readBytes
     * returns.
     */
    public volatile InputStream stream;
    public final URL url;

    // Decodes the protected log and error strings once per class load.
    static {
        String[] encoded = {"ScKit-68fbd32851be220a90c23cd97362a9468df54b2a44db45e4fc5dc695778ff1a27cf41b734b71cc317c3a369c286f74df",
                "ScKit-ab35e651642e77d4d3c7be8ba9ebf62863a6783dd3bec9230eb5a91534033cbd",
                "ScKit-563f526ae4ef06060e267e1b2212da2e544574f416de839e5419cc0ff7059a80a430dee77007c1c041fcd920b05149b9",
                "ScKit-a84934bc239882c70ca9c8a36b30bc5d3197854d70bde71a6441f5d0c6962634",
                "ScKit-fdbf6e60d4d47c85a4e42d55ae9676143ae9ec4feaaa84b5a8552ad971a79165",
                "ScKit-2270949eaccb2c7f9005d034343d57b8e4cad4d64da979e7a83c7c0634a70790",
                "ScKit-1336349ceee5f6e48bf9d1ff852cc773", "ScKit-01c3e78f74c7daefc7c1988cd958cd51",
                "ScKit-d98ccfff58c50348a7b5768a30040862a2759f69b36a5373f7d9830e9d026d65e40203b8b68615dbb661bd5f0fdf6b12",
                "ScKit-973052bead5a3d97a690e93ee8ec7b659c356334e1727910351224814c41a8a78a2fbf7bbd90ddb3be228d4180941b86"};
        String[] decoded = new String[10];
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        strings = decoded;
    }

    public UrlBitmapLoader(URL url) {
        this.url = url;
    }

    public static UrlBitmapLoader from(String string) {
        // TextUtils.isEmpty is true for null as well as "", so both return null without logging.
        if (TextUtils.isEmpty((CharSequence)string)) {
            return null;
        }
        try {
            return new UrlBitmapLoader(new URL(string));
        }
        catch (MalformedURLException malformedURLException) {
            // Text that URL rejects is logged as a warning, prefix followed by the input, under
            // the shared tag strings[1], and null is returned.
            String string2 = String.valueOf(string);
            String prefix = Array.get(strings, 0).toString();
            String string3 = string2.length() != 0 ? prefix.concat(string2) : new String(prefix);
            Log.w(Array.get(strings, 1).toString(), string3);
            return null;
        }
    }

    @Override
    public void close() {
        try {
            // A NullPointerException raised while closing is logged as an error and swallowed, so
            // close never throws it.
            Closeables.closeQuietly(this.stream);
            return;
        }
        catch (NullPointerException nullPointerException) {
            Log.e(Array.get(strings, 1).toString(), Array.get(strings, 2).toString(), nullPointerException);
            return;
        }
    }

    public Bitmap decodeBitmap()
    throws IOException {
        String urlString = String.valueOf(this.url);
        // The constant added to the URL length only presizes the builder; the message is just the
        // prefix followed by the URL.
        String startMessage = new StringBuilder(urlString.length() + 22).append(Array.get(strings, 3).toString())
                .append(urlString).toString();
        String tag = Array.get(strings, 1).toString();
        Log.i(tag, startMessage);
        byte[] bytes = readBytes();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // BitmapFactory returns null for bytes it cannot decode, which is turned into an
        // IOException naming the URL.
        if (bitmap == null) {
            String failedUrl = String.valueOf(this.url);
            String failMessage = new StringBuilder(failedUrl.length() + 24).append(Array.get(strings, 5).toString())
                    .append(failedUrl).toString();
            throw new IOException(failMessage);
        }
        // The success message is built only when debug logging is enabled for the tag.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            String loadedUrl = String.valueOf(this.url);
            Log.d(tag, new StringBuilder(loadedUrl.length() + 31).append(Array.get(strings, 4).toString())
                    .append(loadedUrl).toString());
        }
        return bitmap;
    }

    public final byte[] readBytes()
    throws IOException {
        URLConnection connection = this.url.openConnection();
        // Refuse bodies larger than 1 MiB.
        if (connection.getContentLength() > 1048576) {
            throw new IOException(Array.get(strings, 9).toString());
        }
        InputStream inputStream = connection.getInputStream();
        byte[] arrby;
        try {
            this.stream = inputStream;
            // Reads one byte past the limit so an oversized body can be detected below.
            arrby = Streams.readFully(Streams.limit(inputStream, 1048577L));
        }
        catch (Throwable throwable) {
            // On any failure the stream is closed, a failure while closing is handed to
            // Checks.suppress together with the original, and the original is rethrown.
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (Throwable closeFailure) {
                    Checks.suppress(throwable, closeFailure);
                }
            }
            throw throwable;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        String tag = Array.get(strings, 1).toString();
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            String urlString = String.valueOf(this.url);
            Log.v(tag, new StringBuilder(urlString.length() + 34)
                    .append(Array.get(strings, 6).toString()).append(arrby.length)
                    .append(Array.get(strings, 7).toString()).append(urlString).toString());
        }
        // Example: a body of exactly 1048576 bytes is returned; a 2000000-byte body stops at
        // 1048577 bytes read and fails here.
        if (arrby.length > 1048576) {
            throw new IOException(Array.get(strings, 8).toString());
        }
        return arrby;
    }

    public Task<Bitmap> getBitmapTask() {
        // load must be called first; before that bitmapTask is null and checkNotNull receives
        // null.
        return Preconditions.checkNotNull(this.bitmapTask);
    }

    public void load(Executor executor) {
        // Each call replaces the stored task, so getBitmapTask returns the one from the latest
        // call.
        this.bitmapTask = Tasks.callAsync(executor, new EventBatch(this));
    }
}
