/*
 * Holds the single outcome of an operation, either a result or an exception, and notifies
 * registered listeners once that outcome is set. The completion state sits in three fields guarded
 * by lock. Listeners wait in a ListenerQueue, which is drained after each completion and after
 * each registration on a task that is already complete, so a listener added late still fires.
 * Every drain runs after lock is released, so listener code dispatched by this class never runs
 * while it holds this task's lock.
 */
package app.tasks2;

import java.util.concurrent.Executor;

import app.integrity.util.ServiceUtils;
import app.strings.StringDecoder;

public final class TaskImpl<ResultT> extends Task<ResultT> {

    private static String[] strings = {
        StringDecoder.decode("ScKit-f0e7cb5e53e7047b254f94fc116fa8c9dcfcd904c10c8a20650f79208b0daf7e"),
        StringDecoder.decode("ScKit-5824e6660cf2ce28062ea15a87f35e79dcfcd904c10c8a20650f79208b0daf7e"),
    };

    private static final String checkIsCompleteMessage = strings[0x0];
    private static final String checkIsNotDoneMessage = strings[0x1];

    public final Object lock = new Object();
    public final ListenerQueue<ResultT> queue = new ListenerQueue<>();

    /**
     * Only the four completion methods set this, and nothing here resets it, so the outcome fields
     * are written at most once.
     */
    public boolean completed;
    public ResultT result;
    /**
     * A non-null exception after completion marks failure; a completed task with a null result and
     * a null exception still counts as successful.
     */
    public Exception exception;

    public TaskImpl() {}

    @SuppressWarnings("unchecked")
    @Override
    public final Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        this.queue.enqueue(new FailureListenerTask<>(executor, listener));
        // If the task has already finished, the listener is delivered now; otherwise it waits in
        // the queue for the completing call's drain. Enqueuing before the check means a completion
        // that lands in between still finds the listener.
        this.dispatchIfComplete();

        return this;
    }

    @SuppressWarnings({"unchecked", "unused"})
    @Override
    public final Task<ResultT> addOnSuccessListener(Executor executor,
                                                    OnSuccessListener<? super ResultT> listener)
    {
        this.queue.enqueue(new SuccessListenerTask<>(executor, listener));
        this.dispatchIfComplete();

        return this;
    }

    @Override
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public final ResultT getResult() {
        synchronized (this.lock) {
            checkComplete();
            // A failed task is reported as an unchecked RuntimeTaskException that wraps the stored
            // exception. Before that, checkComplete passes the completed flag to
            // ServiceUtils.checkState.
            if (this.exception != null) throw new RuntimeTaskException(this.exception);
            return this.result;
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // Success needs both conditions, so an unfinished task reports false here even though
            // its exception is null.
            return completed && exception == null;
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    public final void setResult(ResultT result) {

        synchronized (this.lock) {
            // Unlike trySetResult, a second completion goes through checkNotDone instead of being
            // ignored.
            checkNotDone();
            this.completed = true;
            this.result = result;
        }
        // Listeners are dispatched only after the lock is released, so a listener running on
        // another executor thread can call getResult or isSuccessful without waiting on this
        // thread.
        this.queue.drain(this);
    }

    public final boolean trySetResult(ResultT result) {

        synchronized (this.lock) {
            // When the task is already complete this returns false and leaves the first outcome
            // and the queue untouched; for example, trySetResult(1) followed by trySetResult(2)
            // keeps 1.
            if (this.completed) return false;
            this.completed = true;
            this.result = result;
        }
        this.queue.drain(this);

        return true;
    }

    public final void setException(Exception exception) {

        synchronized (this.lock) {
            checkNotDone();
            this.completed = true;
            this.exception = exception;
        }
        this.queue.drain(this);
    }

    public final boolean trySetException(Exception exception) {

        synchronized (this.lock) {
            // The same first-wins rule as trySetResult: a completed task keeps its earlier result
            // or exception.
            if (this.completed) return false;
            this.completed = true;
            this.exception = exception;
        }
        this.queue.drain(this);

        return true;
    }

    @SuppressWarnings("ConstantConditions")
    public final void checkComplete() {
        // Reads completed without taking lock itself; getResult calls it while already holding
        // lock.
        ServiceUtils.checkState(this.completed, checkIsCompleteMessage);
    }

    @SuppressWarnings("ConstantConditions")
    public final void checkNotDone() {
        // setResult and setException call this while holding lock, so the check and the write that
        // follows cannot interleave with another completion.
        ServiceUtils.checkState(!this.completed, checkIsNotDoneMessage);
    }

    @SuppressWarnings("unchecked")
    public final void dispatchIfComplete() {

        synchronized (this.lock) {
            // There is nothing to deliver before completion; the completing call drains the queue
            // instead.
            if (!completed) return;
        }
        this.queue.drain(this);
    }
}
