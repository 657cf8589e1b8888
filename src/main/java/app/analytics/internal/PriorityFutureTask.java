/*
 * FutureTask that orders itself for a priority queue. Priority tasks sort before others, and tasks
 * of equal priority run in the order of a sequence number taken from TaskExecutor's shared counter
 * at construction. A failure is logged under the task's name and then stored, so get() still
 * throws it.
 */
package app.analytics.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.strings.StringDecoder;
import app.service.connection.Preconditions;

@SuppressWarnings("ALL")
public final class PriorityFutureTask<V> extends FutureTask<V> implements Comparable {

    public final long sequence;

    public final String threadName;

    public final boolean priority;

    public final TaskExecutor scheduler;

    public PriorityFutureTask(TaskExecutor executor, Runnable runnable, boolean isPriority, String threadName) {
        // A Runnable task completes with a null result.
        super(runnable, null);
        this.scheduler = executor;

        // The name is checked before a sequence number is taken, so a null name throws without
        // using one up.
        Preconditions.checkNotNull(threadName);
        this.sequence = TaskExecutor.getNextSequence().getAndIncrement();
        this.threadName = threadName;
        this.priority = isPriority;

        // At Long.MAX_VALUE the counter has no larger value left, so later tasks can no longer be
        // ordered after earlier ones.
        if (this.sequence == Long.MAX_VALUE) {
            executor.appComponent.getLogger().getErrorLogger().logMessage(priorityTaskKeys[0]);
        }
    }

    public PriorityFutureTask(TaskExecutor executor, Callable callable, boolean isPriority, String threadName) {
        super(callable);
        this.scheduler = executor;

        // Callable tasks are named with the decoded key at index 1.
        String name = priorityTaskKeys[1];
        Preconditions.checkNotNull(name);
        this.sequence = TaskExecutor.getNextSequence().getAndIncrement();
        this.threadName = name;
        this.priority = isPriority;

        if (this.sequence == Long.MAX_VALUE) {
            executor.appComponent.getLogger().getErrorLogger().logMessage(priorityTaskKeys[0]);
        }
    }

    @Override
    public final void setException(Throwable throwable) {
        this.scheduler.appComponent.getLogger().getErrorLogger().logWithArg(this.threadName, throwable);
        // Stores the throwable after logging it, so get() throws it wrapped in ExecutionException.
        super.setException(throwable);
    }

    @Override
    public final int compareTo(Object other) {
        // Raw Comparable: a non-PriorityFutureTask argument throws ClassCastException.
        PriorityFutureTask priorityExecutorFuture = (PriorityFutureTask) other;

        boolean priority = this.priority;
        boolean priority2 = priorityExecutorFuture.priority;

        if (priority != priority2) {
            // Example: priority true with sequence 7 against priority false with sequence 3 gives
            // -1, so the priority task runs first.
            return priority ? -1 : 1;
        } else {
            long j = this.sequence;
            long j2 = priorityExecutorFuture.sequence;

            // With equal priority, a lower sequence sorts first: 3 against 7 gives -1.
            if (j < j2) {
                return -1;
            } else if (j > j2) {
                return 1;

            } else {
                // Equal sequences, for example a task compared with itself, are logged and treated
                // as equal.
                LevelLogger errorDebugLogger = this.scheduler.appComponent.getLogger().getErrorDebugLogger();
                Long l = this.sequence;

                errorDebugLogger.logWithArg(priorityTaskKeys[2], l);
                return 0;
            }
        }
    }

    private static String[] priorityTaskKeys;

    static {
        // Decoded once at class load: 0 is the counter-limit message, 1 the callable task name, 2
        // the equal-sequence message.
        String[] encoded = {"ScKit-4acb5b6baf672e430a9a48543b4c0365dcc9fab246f3b9beadd3e4c4e32346e7",
                "ScKit-ec13b8582efe38b43fd6ded9efd7e580e17e2e730a4d8cdfe03a8b7bac2aee2f",
                "ScKit-a8dd6b0357e476ea53f94ab1b1920bb25e11827b8377fbac918f7af17e624bd8be600bfffc3359267e303837f27da064"};
        String[] decoded = new String[3];
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        priorityTaskKeys = decoded;
    }
}
