/*
 * Completes tasks from the producer side and follows every consumer path: chained continuations on
 * the background executor, a completion listener that runs once the main looper is idled, and a
 * blocking await on a separate thread. A second source shows that the first outcome set is kept
 * and a failure skips success continuations. The second test drives the app.tasks2 types with a
 * direct executor, so their listeners run inside setResult itself.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A producer completes a TaskCompletionSource, as the IPC and API-call code does; continuations,
 * listeners and Tasks.await (on a worker thread) see the outcome. The smaller app.tasks2 copy is
 * driven the same way the asset-pack code drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskApiTest {

    @Test
    public void resultsFlowThroughContinuationsAndAwait() throws Exception {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        AtomicInteger successCalls = new AtomicInteger();
        // With a result of 4 the chain gives 4 + 1 = 5 from continueWith, 5 * 10 = 50 from
        // continueOnSuccess, and 50 + 5 = 55 from continueWithTask.
        Task<Integer> chained = source.getTask()
                .continueWith(TaskExecutors.BACKGROUND, task -> task.getResult() + 1)
                .continueOnSuccess(TaskExecutors.BACKGROUND, value -> {
                    successCalls.incrementAndGet();
                    return Tasks.forResult(value * 10);
                })
                .continueWithTask(TaskExecutors.BACKGROUND, task -> Tasks.forResult(task.getResult() + 5));
        List<Object> seen = new ArrayList<>();
        chained.addOnCompleteListener(task -> seen.add(task.getResult()));

        // The source is completed only after the submit, so await on the worker thread must block
        // until the whole chain finishes.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        Future<Integer> awaited = worker.submit(() -> Tasks.await(chained));
        source.setResult(4);
        assertEquals(Integer.valueOf(55), awaited.get());
        worker.shutdown();
        // The success continuation ran exactly once.
        assertEquals(1, successCalls.get());
        // Idling the main looper lets the completion listener run before seen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(55), seen);

        // A failure skips the success continuation and reaches failure listeners and await.
        IllegalStateException boom = new IllegalStateException("boom");
        TaskCompletionSource<Integer> failing = new TaskCompletionSource<>();
        // Tasks::forResult would pass the value through, but because the source fails this
        // continuation never runs.
        Task<Integer> skipped = failing.getTask().continueOnSuccess(TaskExecutors.BACKGROUND, Tasks::forResult);
        failing.getTask().addOnFailureListener(seen::add);
        // The first completion wins: trySetException returns true, and the later trySetResult
        // returns false and leaves the exception in place.
        assertTrue(failing.trySetException(boom));
        assertFalse(failing.trySetResult(1));
        shadowOf(Looper.getMainLooper()).idle();
        // seen already holds 55 from the first chain, so the failure listener's exception lands at
        // index 1.
        assertSame(boom, seen.get(1));
        assertSame(boom, skipped.getException());
        // Tasks.getResult wraps the task's exception in an ExecutionException whose cause is the
        // original exception.
        ExecutionException thrown = assertThrows(ExecutionException.class, () -> Tasks.getResult(skipped));
        assertSame(boom, thrown.getCause());
    }

    @Test
    public void smallTaskCopyDeliversSuccessAndFailure() throws Exception {
        app.tasks2.TaskCompletionSource<String> source = new app.tasks2.TaskCompletionSource<>();
        List<Object> seen = new ArrayList<>();
        // With the direct executor both listeners run during setResult, so no looper idling is
        // needed, and only the success listener fires.
        source.getTask().addOnSuccessListener(app.tasks2.TaskExecutors.directExecutor, seen::add);
        source.getTask().addOnFailureListener(app.tasks2.TaskExecutors.directExecutor, seen::add);
        source.setResult("packs");
        assertEquals(List.of("packs"), seen);
        assertEquals("packs", app.tasks2.Tasks.await(source.getTask()));

        Exception failure = new Exception("gone");
        // forException gives a task that is already complete, and a failure listener added
        // afterwards still runs at once.
        app.tasks2.Task<String> failed = app.tasks2.Tasks.forException(failure);
        failed.addOnFailureListener(app.tasks2.TaskExecutors.directExecutor, seen::add);
        assertTrue(failed.isComplete());
        assertSame(failure, seen.get(1));
    }
}
