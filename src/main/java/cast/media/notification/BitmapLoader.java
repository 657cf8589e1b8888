/*
 * Loads one bitmap per URI on the shared thread pool, keeps the result and relays it to an
 * optional listener. When load gets a URI that differs from the last one, it cancels any earlier
 * task, clears the stored bitmap and starts a BitmapTask. That task calls back into onBitmap,
 * which stores the result, marks it loaded and forwards it.
 */
package cast.media.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import app.scan.options.SessionVersion;

public final class BitmapLoader
implements BitmapListener {
    public final Context context;
    public final SessionVersion options;
    public BitmapListener listener;
    public BitmapTask task;
    public LoaderCache cache;
    /**
     * URI of the current or last request; load compares against it so that repeating a URI does
     * not start a second task.
     */
    public Uri sourceUri;
    public Bitmap bitmap;
    public boolean loaded;

    public BitmapLoader(Context context) {
        this(context, new SessionVersion(-1, 0, 0));
    }

    public BitmapLoader(Context context, SessionVersion sessionVersion) {
        this.context = context;
        this.options = sessionVersion;
        this.cache = new LoaderCache();
        // Puts the loader into the empty state: no URI, no bitmap, not loaded.
        this.cancel();
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.loaded = true;
        if (this.listener != null) {
            this.listener.onBitmap(bitmap);
        }
        // The task is dropped only after the listener returns; a null bitmap still counts as
        // loaded.
        this.task = null;
    }

    public final void reset() {
        this.cancel();
        this.listener = null;
    }

    public final void cancel() {
        if (this.task != null) {
            // A cancelled AsyncTask does not run onPostExecute, so a superseded task never reaches
            // onBitmap.
            this.task.cancel(true);
            this.task = null;
        }
        this.sourceUri = null;
        this.bitmap = null;
        this.loaded = false;
    }

    public final void setListener(BitmapListener resultCallback) {
        this.listener = resultCallback;
    }

    /**
     * Returns true when nothing is pending: a null URI (after clearing) or the same URI already
     * loaded. Returns false when a new load has started or the same URI is still in flight.
     */
    public final boolean load(Uri uri) {
        if (uri == null) {
            this.cancel();
            return true;
        }
        if (!uri.equals(this.sourceUri)) {
            this.cancel();
            this.sourceUri = uri;
            // When either dimension is zero, the task is built with the constructor that takes no
            // size values.
            if (this.options.getMinor() == 0 || this.options.getPatch() == 0) {
                this.task = new BitmapTask(this.context, this);
            } else {
                this.task = new BitmapTask(this.context, this.options.getMinor(), this.options.getPatch(), false, this);
            }
            this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.sourceUri);
            return false;
        }
        if (this.loaded) {
            return true;
        }
        return false;
    }
}
