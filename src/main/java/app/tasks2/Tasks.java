/*
 * Static helpers for creating tasks that are already finished and for blocking until a task
 * finishes. await returns at once for a complete task. Otherwise it registers one BlockingListener
 * as both the success and the failure listener on the direct executor, waits on its latch, and
 * then unwraps the outcome through getResult, which turns a failure into an ExecutionException.
 */
package app.tasks2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.integrity.util.ServiceUtils;
import app.strings.StringDecoder;

public final class Tasks {

    private static String[] strings = {StringDecoder.decode("ScKit-c2c56f9d0239da389caaad102026a176174dc5a976004106322179e03aacd65f")};
    private static final String checkNotNullMessage = strings[0x0];

    public Tasks() {}

    @SuppressWarnings("unchecked")
    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        TaskImpl<ResultT> task = new TaskImpl<>();
        // The returned task is already successful, so any listener added later fires while it is
        // being registered.
        task.setResult(result);
        return task;
    }

    @SuppressWarnings("ConstantConditions")
    public static <ResultT> ResultT await(Task<ResultT> task)
        throws InterruptedException, ExecutionException
    {
        // Passes the task and its message to ServiceUtils.checkNotNull before anything touches the
        // task.
        ServiceUtils.checkNotNull(task, checkNotNullMessage);

        // A finished task skips the listener and latch altogether.
        if (task.isComplete()) return getResult(task);

        // Block the calling thread until the task succeeds or fails
        BlockingListener listener = new BlockingListener();
        waitForCompletion(task, listener);
        // This waits with no timeout. If the task finished after the isComplete check, registering
        // the listener delivers the callback and counts down first, so the wait does not hang.
        listener.await();

        return getResult(task);
    }

    @SuppressWarnings("unchecked")
    public static <ResultT> Task<ResultT> forException(Exception exception) {
        TaskImpl<ResultT> task = new TaskImpl<>();
        task.setException(exception);
        return task;
    }

    public static <ResultT> ResultT getResult(Task<ResultT> task) throws ExecutionException {
        // The stored exception becomes the cause; for example, getResult on a task from
        // forException(e) throws an ExecutionException whose cause is e.
        if (!task.isSuccessful()) throw new ExecutionException(task.getException());
        return task.getResult();
    }

    public static void waitForCompletion(Task<?> task, BlockingListener listener) {
        // The direct executor counts the latch down on the completing thread. A caller blocking on
        // the main thread is therefore not waiting for a post to the very looper it occupies.
        final Executor executor = TaskExecutors.directExecutor;
        task.addOnSuccessListener(executor, listener);
        task.addOnFailureListener(executor, listener);
    }
}
