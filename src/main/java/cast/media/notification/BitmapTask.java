/*
 * Fetches a bitmap for one URI on a background thread through a RemoteLoader that DynamiteBridge
 * creates, and hands the result to a BitmapListener on the main thread. Progress from the remote
 * side arrives through a ProgressCallback, which republishes it as this task's Long progress
 * values via publish. Remote failures are logged and become a null result, which the listener
 * still receives.
 */
package cast.media.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.RemoteException;

import app.cast.media.TaggedLogger;
import cast.ui.DynamiteBridge;

import app.strings.StringDecoder;

public final class BitmapTask
        extends AsyncTask<Uri, Long, Bitmap> {
    private static final String[] STRINGS;
    public static final TaggedLogger LOG;
    public final RemoteLoader remoteLoader;
    public final BitmapListener listener;

    static {
        String[] encoded = {"ScKit-87fd1c6cf1a6f75a38643c3809036432", "ScKit-f24828b132200e340d29f6bf86882ff5",
                "ScKit-3898040575642d7f60a852a3d64d20abf5cfd91c62a0f955bb8a618be2b617bb"};
        String[] decoded = new String[3];
        // Each slot receives the decoded form of the entry at the same index; STRINGS[0] tags the
        // logger, and the other two form the debug message.
        decoded[2] = StringDecoder.get(encoded[2]);
        decoded[0] = StringDecoder.get(encoded[0]);
        decoded[1] = StringDecoder.get(encoded[1]);
        STRINGS = decoded;
        LOG = new TaggedLogger(STRINGS[0]);
    }

    public BitmapTask(Context context, int n, int n2, boolean bl, BitmapListener bitmapListener) {
        this(context, n, n2, false, 0x200000L, 5, 333, 10000, bitmapListener);
    }

    /**
     * Passes 0 for both size values; BitmapLoader picks this form whenever either of its
     * dimensions is zero.
     */
    public BitmapTask(Context context, BitmapListener bitmapListener) {
        this(context, 0, 0, false, 0x200000L, 5, 333, 10000, bitmapListener);
    }

    // Only the target size is forwarded; the remaining loader settings are fixed.
    public BitmapTask(Context context, int n, int n2, boolean bl, long l, int n3, int n4, int n5, BitmapListener bitmapListener) {
        this.remoteLoader = DynamiteBridge.createFrameReader(context.getApplicationContext(), this, new ProgressCallback(this, null), n, n2, false, 0x200000L, 5, 333, 10000);
        this.listener = bitmapListener;
    }

    /**
     * Lets ProgressCallback, another class, reach the protected publishProgress.
     */
    public static void publish(BitmapTask task, Long[] values) {
        task.publishProgress(values);
    }

    @Override
    public final Bitmap doInBackground(Uri ... uris) {
        // Exactly one non-null URI is required; anything else yields a null bitmap without a
        // remote call.
        if (uris.length != 1 || uris[0] == null) {
            return null;
        }
        try {
            return this.remoteLoader.loadBitmap(uris[0]);
        }
        catch (RemoteException remoteException) {
            LOG.debugWithCause(remoteException, STRINGS[2], new Object[]{STRINGS[1], RemoteLoader.class.getSimpleName()});
            return null;
        }
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        if (this.listener != null) {
            // Runs on the main thread and forwards null results too, so BitmapLoader still marks a
            // failed load as done.
            this.listener.onBitmap(bitmap);
        }
    }
}
