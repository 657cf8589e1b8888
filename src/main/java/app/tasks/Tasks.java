/*
 * Static helpers around Task: blocking waits, ready-made completed tasks, and running a Callable
 * on an executor. The await methods return at once for a completed task. Otherwise they register a
 * LatchListener on TaskExecutors.BACKGROUND through addListeners, block on its latch, and then
 * read the outcome through getResult. getResult maps cancellation and failure to the standard
 * concurrency exceptions.
 */
package app.tasks;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class Tasks
{

    @RecentlyNonNull
    public static <TResult> TResult await(@RecentlyNonNull Task<TResult> task)
            throws InterruptedException, ExecutionException
    {
        // The Preconditions checks run before any blocking; a null task is checked with
        // messages[0].
        Preconditions.checkNotMainThreadDefault();
        Preconditions.checkNotNullMessage(task, messages[0]);
        // This fast path avoids registering listeners on a task that is already done.
        if (task.isComplete()) return getResult(task);
        LatchListener listener = new LatchListener(null);
        addListeners(task, listener);
        listener.await();
        return getResult(task);
    }

    @RecentlyNonNull
    public static <TResult> TResult await(@RecentlyNonNull Task<TResult> task,
            long timeoutMillis, @RecentlyNonNull TimeUnit timing)
            throws InterruptedException, ExecutionException, TimeoutException
    {
        Preconditions.checkNotMainThreadDefault();
        Preconditions.checkNotNullMessage(task, messages[0]);
        Preconditions.checkNotNullMessage(timing, messages[1]);
        if (task.isComplete()) return getResult(task);
        LatchListener listener = new LatchListener(null);
        addListeners(task, listener);

        // A false return means time ran out before any of the three listeners fired. Nothing is
        // unregistered in that case.
        if (listener.await(timeoutMillis, timing))
        {
            return getResult(task);
        }
        else throw new TimeoutException(messages[2]);
    }

    @Deprecated
    public static <TResult> Task<TResult> callAsync(@RecentlyNonNull Executor executor,
            @RecentlyNonNull Callable<TResult> callable)
    {
        Preconditions.checkNotNullMessage(executor, messages[3]);
        Preconditions.checkNotNullMessage(callable, messages[4]);
        TaskImpl<TResult> task = new TaskImpl<>();
        // The task is returned right after the runnable is handed to the executor, so it may still
        // be incomplete.
        executor.execute(new TaskRunnable(task, callable));
        return task;
    }

    public static <TResult> Task<TResult> forException(@RecentlyNonNull Exception ex)
    {
        TaskImpl<TResult> task = new TaskImpl<>();
        // The null check inside TaskImpl.setException applies to ex here.
        task.setException(ex);
        return task;
    }

    public static <TResult> Task<TResult> forResult(@RecentlyNonNull TResult result)
    {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }


    public static <TResult> TResult getResult(Task<TResult> smth)
        throws ExecutionException
    {
        // Order: success returns the value, cancellation throws CancellationException, and
        // anything else is treated as a failure wrapped in ExecutionException. Example: a task
        // failed with an IOException yields an ExecutionException whose cause is that IOException.
        if (smth.isSuccessful()) return smth.getResult();
        if (smth.isCanceled()) throw new CancellationException(messages[5]);
        throw new ExecutionException(smth.getException());
    }

    public static <T> void addListeners(Task<T> smth, TaskListener<? super T> listener)
    {
        // Registering one LatchListener for all three outcomes means its latch is counted down
        // however the task completes.
        Executor executor = TaskExecutors.BACKGROUND;
        smth.addOnCanceledListener(executor, listener);
        smth.addOnFailureListener(executor, listener);
        smth.addOnSuccessListener(executor, listener);
    }





    private static String[] messages;
    static
    {
        String[] some = new String[]
        {
        "ScKit-c2c56f9d0239da389caaad102026a176174dc5a976004106322179e03aacd65f",
        "ScKit-0f4e84e91db4872bd90ab2c847c6699b38f7ac08861ddfb0c4aa63041ae8ec69",
        "ScKit-56d9716fee44824ce21c89cbec2ce7dc1f56d29360e87530c36fd5f3bb9a90de",
        "ScKit-c655bbc20563013aebe56abd7dc8b19e38f7ac08861ddfb0c4aa63041ae8ec69",
        "ScKit-41cd463f3a28ad914e28b630403ac43338f7ac08861ddfb0c4aa63041ae8ec69",
        "ScKit-5824e6660cf2ce28062ea15a87f35e799d430d3418e252a924baf395c968f6cd",
        };

        messages = new String[6];
        messages[0] = StringDecoder.decode(some[0]);
        messages[3] = StringDecoder.decode(some[3]);
        messages[4] = StringDecoder.decode(some[4]);
        messages[2] = StringDecoder.decode(some[2]);
        messages[5] = StringDecoder.decode(some[5]);
        messages[1] = StringDecoder.decode(some[1]);
    };
}
