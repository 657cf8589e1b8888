/*
 * Turns an OnSuccessListener into a CompletionListener. When a completed task turns out
 * successful, it hands a SuccessNotifier to the chosen executor, and that notifier delivers the
 * result. The static accessors let SuccessNotifier reach this object's lock and listener, so both
 * sides synchronize on the same monitor.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public final class SuccessListenerTask<ResultT> implements CompletionListener<ResultT> {

    private static String[] strings;

    public final Object lock = new Object();
    public final Executor executor;
    public final OnSuccessListener<? super ResultT> listener;

    public SuccessListenerTask(Executor executor, OnSuccessListener<? super ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static Object getLock(SuccessListenerTask owner) {
        return owner.lock;
    }

    public static OnSuccessListener getListener(SuccessListenerTask owner) {
        return owner.listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onComplete(Task<ResultT> task) {
        // Failed or unfinished tasks are skipped here; FailureListenerTask handles failures.
        if (!task.isSuccessful()) return;

        synchronized (lock) {
            if (listener == null) return;
        }
        executor.execute(new SuccessNotifier(this, task));
    }
}
