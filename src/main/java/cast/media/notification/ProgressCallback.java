/*
 * Binder callback that turns remote progress reports into progress updates of its BitmapTask.
 */
package cast.media.notification;

public final class ProgressCallback
        extends RemoteCallbackStub {
    public final BitmapTask owner;

    public ProgressCallback(BitmapTask bitmapTask) {
        this.owner = bitmapTask;
    }

    @Override
    public final void onProgress(long l, long l2) {
        // The two longs are published in the order they were received.
        BitmapTask.publish(this.owner, new Long[]{l, l2});
    }

    @Override
    public final int getVersion() {
        return 12451009;
    }

    /**
     * The LoaderConfig is not kept; BitmapTask passes null here.
     */
    public ProgressCallback(BitmapTask bitmapTask, LoaderConfig loaderConfig) {
        this(bitmapTask);
    }
}
