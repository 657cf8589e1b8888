/*
 * Turns an OnFailureListener into a CompletionListener. When a completed task turns out
 * unsuccessful, it hands a FailureNotifier to the chosen executor, and that notifier calls the
 * listener. The static accessors let FailureNotifier reach this object's lock and listener, so
 * both sides synchronize on the same monitor.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public final class FailureListenerTask<ResultT> implements CompletionListener<ResultT> {

    private static String[] strings;

    public final Object lock = new Object();
    public final Executor executor;
    public final OnFailureListener listener;

    public FailureListenerTask(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static Object getLock(FailureListenerTask owner) {
        return owner.lock;
    }

    public static OnFailureListener getListener(FailureListenerTask owner) {
        return owner.listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onComplete(Task<ResultT> task) {
        // Successful tasks are skipped here; SuccessListenerTask handles them.
        if (task.isSuccessful()) return;

        synchronized (lock) {
            if (listener == null) return;
        }
        executor.execute(new FailureNotifier(this, task));
    }
}
