/*
 * TimerTask whose run calls requestPendingItems on the queue it was built with, on the Timer's
 * thread.
 */
package app.scan.options;

import java.util.TimerTask;

/** Runs the queue's debounced fetch of the items it lacks. */
public final class ReconnectTimerTask extends TimerTask {
    public final MediaQueue queue;

    public ReconnectTimerTask(MediaQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.requestPendingItems();
    }
}
