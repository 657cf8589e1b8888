/*
 * A pool thread that drains a shared priority task queue for a TaskExecutor. It must acquire the
 * pool's semaphore before running tasks. finish gives that permit back, wakes waiters on the pool
 * lock and clears this thread from the pool's UI or background slot. wakeUp cuts short the idle
 * wait. After a 30-second idle wait, the thread exits if the queue is still empty.
 */
package app.analytics.internal;

import java.lang.reflect.Array;
import java.util.concurrent.BlockingQueue;

import app.service.connection.Preconditions;

import app.strings.StringDecoder;

public final class WorkerThread extends Thread {
    private static String[] messages;
    public final Object lock;
    public final BlockingQueue<PriorityFutureTask<?>> taskQueue;
    public boolean finished;
    public final TaskExecutor pool;

    static {
        String[] encoded = {"ScKit-35a2a9f6e85bc6302a3f0fb783681114286258a35494dcdd4dabf7751560902799b655cc094dc944bb6ad82c834941fac3dcb41730a74c807d2262566d5ba8a3",
                "ScKit-6c35c8f8e32cda9e03cfc429e94e7c627cf41b734b71cc317c3a369c286f74df"};
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        messages = decoded;
    }

    public WorkerThread(TaskExecutor executorThread, String str, BlockingQueue blockingQueue) {
        finished = false;
        pool = executorThread;

        Preconditions.checkNotNull(str);

        Preconditions.checkNotNull(blockingQueue);
        // The per-thread monitor for the idle wait and wakeUp, kept apart from the pool-wide lock.
        lock = new Object();
        taskQueue = blockingQueue;

        setName(str);
    }

    public final void wakeUp() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public final void finish() {
        synchronized (TaskExecutor.getLock(pool)) {
            // The finished flag lets finish run its body at most once, so the call from run's
            // finally block after an earlier finish releases no second permit.
            if (!finished) {
                TaskExecutor.getSemaphore(pool).release();
                TaskExecutor.getLock(pool).notifyAll();

                if (this == TaskExecutor.getUiThread(pool)) {
                    TaskExecutor.clearUiThread(pool, null);
                } else if (this == TaskExecutor.getBackgroundThread(pool)) {
                    TaskExecutor.clearBackgroundThread(pool, null);
                } else {
                    // Reaching here means the pool holds neither slot for this thread; the error
                    // is logged, but the permit was still released.
                    pool.appComponent.getLogger().getErrorLogger().logMessage(Array.get(messages, 0).toString());
                }

                finished = true;
            }
        }
    }

    public final void logInterrupt(InterruptedException interruptedException) {
        pool.appComponent.getLogger().getWarnLogger()
                .logWithArg(String.valueOf(getName())
                .concat(Array.get(messages, 1).toString()), interruptedException);
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Interrupts while waiting for a permit are logged and the wait is retried, so the loop
        // ends only once a permit is held.
        while (!acquired) {
            try {
                TaskExecutor.getSemaphore(pool).acquire();
                acquired = true;
            } catch (InterruptedException interruptedException) {
                logInterrupt(interruptedException);
            }
        }

        try {
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());

            while (true) {
                PriorityFutureTask task = taskQueue.poll();
                if (task != null) {
                    // Tasks with priority set run at the thread's starting priority; all others
                    // run at 10, Android's background level.
                    android.os.Process.setThreadPriority(true != task.priority ? 10 : threadPriority);
                    task.run();
                } else {
                    synchronized (lock) {
                        // Rechecking under the lock avoids sleeping when a task arrived after the
                        // poll.
                        if (taskQueue.peek() == null) {
                            TaskExecutor.isLoggingEnabled(pool);
                            try {
                                lock.wait(30000L);
                            } catch (InterruptedException interruptedException) {
                                logInterrupt(interruptedException);
                            }
                        }
                    }
                    // A final emptiness check under the pool lock decides whether to exit; a task
                    // found here sends the loop back to poll.
                    synchronized (TaskExecutor.getLock(pool)) {
                        if (taskQueue.peek() == null) {
                            if (pool.appComponent.getFlags().isEnabled(null, FlagRegistry.toggleR0)) {
                                finish();
                            }
                            return;
                        }
                    }
                }
            }
        } finally {
            // Runs on every exit, including an exception, so the permit is returned and the pool
            // slot cleared.
            finish();
        }
    }
}
