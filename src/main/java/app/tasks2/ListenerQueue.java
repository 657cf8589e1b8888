/*
 * Holds completion listeners and delivers each one at most once. enqueue appends under the lock.
 * drain polls listeners one at a time, removing each one as it goes, and calls it outside the
 * lock. The dispatching flag lets only one drain loop run at a time, and listeners added while a
 * loop is running are picked up by that same loop.
 */
package app.tasks2;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue<ResultT> {

    private static String[] strings;

    public final Object lock = new Object();

    public boolean dispatching;
    public Queue<CompletionListener<ResultT>> pending;

    public ListenerQueue() {}

    public final void enqueue(CompletionListener<ResultT> listener) {
        synchronized (lock) {
            // The deque is created on the first enqueue; until then drain returns at once.
            if (pending == null) pending = new ArrayDeque<>();
            pending.add(listener);
        }
    }

    public final void drain(Task<ResultT> task) {

        // Only one thread dispatches the pending listeners at a time
        synchronized (lock) {
            if (pending == null || dispatching) return;
            dispatching = true;
        }

        while (true) {

            CompletionListener<ResultT> listener;

            synchronized (lock) {
                listener = pending.poll();

                if (listener == null) {
                    dispatching = false;
                    break;
                }
            }
            // The listener is called outside the lock so other threads can keep enqueuing. A
            // listener that adds another listener to the same task starts a drain that sees
            // dispatching set and returns, and this loop then delivers the new listener.
            listener.onComplete(task);
        }
    }
}
