/*
 * Runs queued work on two lazily started WorkerThreads. The backgroundThread field drains a
 * priority queue fed by execute, executeWithFlag, submit and scheduleCallable, and the uiThread
 * field drains a FIFO LinkedBlockingQueue fed by enqueueBackground. Each thread field is checked
 * and set under one lock, so concurrent callers cannot start two threads for the same queue while
 * the field is set. submit and scheduleCallable run the task inline on the priority-queue worker
 * instead of queueing it behind the current task. awaitResult pairs a queued task with a timed
 * wait on an AtomicReference that the task fills and notifies.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;
import java.lang.reflect.Array;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.strings.StringDecoder;

public final class TaskExecutor extends Lifecycle {
    /**
     * Shared by every instance and starting at Long.MIN_VALUE, so it can hand out 2^64 increasing
     * values before wrapping; other code reaches it through getNextSequence.
     */
    public static final AtomicLong nextSequence = new AtomicLong(Long.MIN_VALUE);
    public final Object lock;
    public final Semaphore semaphore;
    public final PriorityBlockingQueue<PriorityFutureTask<?>> queue;
    public final BlockingQueue<PriorityFutureTask<?>> backgroundQueue;
    /**
     * Handed to the priority-queue worker; backgroundUncaughtHandler goes to the FIFO-queue
     * worker.
     */
    public final Thread.UncaughtExceptionHandler uncaughtHandler;
    public final Thread.UncaughtExceptionHandler backgroundUncaughtHandler;
    /**
     * Worker draining the priority queue; null until the first enqueue or after clearUiThread.
     */
    public WorkerThread backgroundThread;
    /**
     * Worker draining backgroundQueue; null until the first enqueueBackground or after
     * clearBackgroundThread.
     */
    public WorkerThread uiThread;
    public volatile boolean running;

    public TaskExecutor(MeasurementManager appComponent) {
        super(appComponent);
        this.lock = new Object();
        this.semaphore = new Semaphore(2);
        this.queue = new PriorityBlockingQueue<>();
        this.backgroundQueue = new LinkedBlockingQueue<>();
        this.uncaughtHandler = new UncaughtHandler(this, Array.get(stringTable, 0).toString());
        this.backgroundUncaughtHandler = new UncaughtHandler(this, Array.get(stringTable, 1).toString());
    }

    /**
     * Returns the uiThread field, the FIFO-queue worker.
     */
    public static WorkerThread getBackgroundThread(TaskExecutor threadService) {
        return threadService.uiThread;
    }

    /**
     * Nulls uiThread so the next enqueueBackground starts a fresh worker; the second argument is
     * ignored and null is always returned.
     */
    public static WorkerThread clearBackgroundThread(TaskExecutor threadService, WorkerThread threadService2) {
        threadService.uiThread = null;
        return null;
    }

    public static AtomicLong getNextSequence() {
        return nextSequence;
    }

    public static Semaphore getSemaphore(TaskExecutor threadService) {
        return threadService.semaphore;
    }

    // Reads the flag but always reports false
    public static boolean isLoggingEnabled(TaskExecutor threadService) {
        boolean running = threadService.running;
        return false;
    }

    public static Object getLock(TaskExecutor threadService) {
        return threadService.lock;
    }

    /**
     * Returns the backgroundThread field, the priority-queue worker.
     */
    public static WorkerThread getUiThread(TaskExecutor threadService) {
        return threadService.backgroundThread;
    }

    /**
     * Nulls backgroundThread so the next enqueue starts a fresh worker.
     */
    public static WorkerThread clearUiThread(TaskExecutor threadService, WorkerThread threadService2) {
        threadService.backgroundThread = null;
        return null;
    }

    public final void enqueue(PriorityFutureTask<?> task) {
        synchronized (this.lock) {
            // The task is queued before the thread is started or woken, so it is already present
            // when the worker runs.
            this.queue.add(task);
            if (this.backgroundThread == null) {
                this.backgroundThread = new WorkerThread(this, Array.get(stringTable, 2).toString(), this.queue);
                this.backgroundThread.setUncaughtExceptionHandler(this.uncaughtHandler);
                this.backgroundThread.start();
            } else {
                this.backgroundThread.wakeUp();
            }
        }
    }

    @Override
    public final void start() {
        // Passes only on the uiThread worker; while that field is null no thread matches, so it
        // always throws.
        if (Thread.currentThread() != this.uiThread) {
            throw new IllegalStateException(Array.get(stringTable, 3).toString());
        }
    }

    @Override
    public final void stop() {
        // Passes only on the backgroundThread worker, the priority-queue one.
        if (Thread.currentThread() != this.backgroundThread) {
            throw new IllegalStateException(Array.get(stringTable, 4).toString());
        }
    }

    @Override
    public final boolean isStartable() {
        return false;
    }

    public final boolean isCurrentThread() {
        return Thread.currentThread() == this.backgroundThread;
    }

    /**
     * On the priority-queue worker the task runs at once, and a warning is logged when other tasks
     * are still queued, because this one overtakes them. From any other thread it is queued with
     * the flag false.
     */
    public final <V> Future<V> submit(Callable<V> callable) {
        checkStarted();
        Preconditions.checkNotNull(callable);
        PriorityFutureTask priorityFutureTask = new PriorityFutureTask<>(this, callable, false, Array.get(stringTable, 5).toString());
        if (Thread.currentThread() == this.backgroundThread) {
            if (!this.queue.isEmpty()) {
                this.appComponent.getLogger().getWarnLogger().logMessage(Array.get(stringTable, 6).toString());
            }
            priorityFutureTask.run();
        } else {
            enqueue(priorityFutureTask);
        }
        return priorityFutureTask;
    }

    /**
     * Like submit, but with the flag true and without the warning when tasks are already waiting.
     */
    public final <V> Future<V> scheduleCallable(Callable<V> callable) {
        checkStarted();
        Preconditions.checkNotNull(callable);
        PriorityFutureTask priorityFutureTask = new PriorityFutureTask<>(this, callable, true, Array.get(stringTable, 5).toString());
        if (Thread.currentThread() == this.backgroundThread) {
            priorityFutureTask.run();
        } else {
            enqueue(priorityFutureTask);
        }
        return priorityFutureTask;
    }

    /**
     * Always queues, even when called on the priority-queue worker itself.
     */
    public final void execute(Runnable runnable) {
        checkStarted();
        Preconditions.checkNotNull(runnable);
        enqueue(new PriorityFutureTask<>(this, runnable, false, Array.get(stringTable, 5).toString()));
    }

    /**
     * The monitor is held from queueing the runnable until wait releases it, so a runnable that
     * synchronizes on the same reference cannot notify before the wait starts. timeout is in
     * milliseconds and 0 waits without limit, per Object.wait. The task is queued through
     * appComponent's executor.
     */
    public final <T> T awaitResult(AtomicReference<T> atomicReference, long timeout, String str, Runnable runnable) {
        synchronized(atomicReference) {
            this.appComponent.getTaskExecutor().execute(runnable);
            try {
                atomicReference.wait(timeout);
            } catch (InterruptedException e) {
                LevelLogger logger = this.appComponent.getLogger().getWarnLogger();
                String string = Array.get(stringTable, 8).toString();
                logger.logMessage(str.length() != 0 ? string.concat(str) : new String(string));
                return null;
            }
        }

        T t = atomicReference.get();
        // Null means the wait timed out, woke without a result, or the task stored null; all three
        // log the same warning.
        if (t == null) {
            LevelLogger warning = this.appComponent.getLogger().getWarnLogger();
            String string = Array.get(stringTable, 7).toString();
            warning.logMessage(str.length() != 0 ? string.concat(str) : new String(string));
        }

        return t;
    }

    public final void executeWithFlag(Runnable runnable) {
        checkStarted();
        Preconditions.checkNotNull(runnable);
        enqueue(new PriorityFutureTask<>(this, runnable, true, Array.get(stringTable, 5).toString()));
    }

    /**
     * Feeds the separate FIFO worker, so these tasks neither wait behind nor reorder against the
     * priority queue.
     */
    public final void enqueueBackground(Runnable runnable) {
        checkStarted();
        Preconditions.checkNotNull(runnable);
        PriorityFutureTask priorityFutureTask = new PriorityFutureTask<>(this, runnable, false, Array.get(stringTable, 9).toString());
        synchronized (this.lock) {
            this.backgroundQueue.add(priorityFutureTask);
            if (this.uiThread == null) {
                this.uiThread = new WorkerThread(this, Array.get(stringTable, 10).toString(), this.backgroundQueue);
                this.uiThread.setUncaughtExceptionHandler(this.backgroundUncaughtHandler);
                this.uiThread.start();
            } else {
                this.uiThread.wakeUp();
            }
        }
    }

    private static String[] stringTable;

    // Encoded string table, decoded once at class load
    static {
        String[] STRINGS = new String[]{
                "ScKit-861f50c22fe3591a1ee6c0ab10d0517117d1c67869aaeb50921113a5b4a083a63c3ada1548ba801d30c497bf3bfd2803eb23857af36a30c842cc3f8574b4044d",
                "ScKit-861f50c22fe3591a1ee6c0ab10d0517117d1c67869aaeb50921113a5b4a083a6effc60a3e2d3b7fdfcdb29e49b28a0a81e1a5a03e4e778012c7d144220445c27",
                "ScKit-63d3d1137e33f016ac2654b6c0b2c537824ccc6a4413bb04a46a107e5f320062",
                "ScKit-7023e4f873748efdfb2868f7b488c17300f128cc26abf385b42dded775f04492eb23857af36a30c842cc3f8574b4044d",
                "ScKit-7023e4f873748efdfb2868f7b488c173674369f6f7fac277025975f64c8c281b7cf41b734b71cc317c3a369c286f74df",
                "ScKit-ec13b8582efe38b43fd6ded9efd7e580e17e2e730a4d8cdfe03a8b7bac2aee2f",
                "ScKit-3adcdce0067296712e24793ac5bca04e1c669c3b014efd080ae8ee6a27975482b998dcc617e904aaa1db6c2d2f445327",
                // 7
                "ScKit-56d9716fee44824ce21c89cbec2ce7dcb555ebe7c4ee71ce420d74759547340c",
                // 8
                "ScKit-06f901e94175728507edf59469dc99ebebc78c35b150ec14f4a75f77826a6ba6",
                "ScKit-ec13b8582efe38b43fd6ded9efd7e58042c94b40250cc526ecbc51c8efa97a107cf41b734b71cc317c3a369c286f74df",
                "ScKit-8ffbf3ba1fb3b60e5c5250089ddca3c484ff24ff99d83fd1f8289f7ff78c4a86",
        };
        // Each slot is filled from the same index of STRINGS, so the decode order does not matter.
        String[] decoded = new String[11];
        decoded[7] = StringDecoder.decode(STRINGS[7]);
        decoded[1] = StringDecoder.decode(STRINGS[1]);
        decoded[3] = StringDecoder.decode(STRINGS[3]);
        decoded[8] = StringDecoder.decode(STRINGS[8]);
        decoded[10] = StringDecoder.decode(STRINGS[10]);
        decoded[2] = StringDecoder.decode(STRINGS[2]);
        decoded[9] = StringDecoder.decode(STRINGS[9]);
        decoded[4] = StringDecoder.decode(STRINGS[4]);
        decoded[6] = StringDecoder.decode(STRINGS[6]);
        decoded[0] = StringDecoder.decode(STRINGS[0]);
        decoded[5] = StringDecoder.decode(STRINGS[5]);
        stringTable = decoded;
    }

    // The names some callers use for execute, enqueueBackground and scheduleCallable.
    public final void post(Runnable runnable) {
        execute(runnable);
    }

    public final void runOnWorker(Runnable runnable) {
        execute(runnable);
    }

    public final void postSecondary(Runnable runnable) {
        enqueueBackground(runnable);
    }

    public final <V> Future<V> submitImmediate(Callable<V> callable) {
        return scheduleCallable(callable);
    }
}
