package app.threads;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    private static String[] lookupKeys;
    /**
     * Runnable task.
     */
    public final Runnable task;

    /**
     * Constructor
     *
     * @param task     - Base task.
     * @param priority - Thread priority (not used; the default priority is applied in {@link #run()}).
     */
    public PriorityRunnable(Runnable task, int priority) {
        this.task = task;
    }

    @Override
    public final void run() {
        // This runs on the thread that calls run(), so the priority change affects that thread,
        // before the task starts.
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        task.run();
    }
}
