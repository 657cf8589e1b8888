/*
 * A concrete task whose outcome is set once and can then be read from any thread. Completion calls
 * (setResult, setException, trySetCanceled and their try variants) update the fields under mLock,
 * then drain mListeners with this task. Each add or continue method enqueues a callback and calls
 * notifyListeners, which drains only if the task is already complete. As a result, a callback gets
 * a drain whether it is added before or after completion. Continuation methods return a fresh
 * TaskImpl that their callback settles later.
 */
package app.tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class TaskImpl<TResult>
        extends Task<TResult>
{

    /**
     * Guards mComplete, mResult and mException. It is held only for short reads and writes, and no
     * drain of mListeners happens while it is held.
     */
    public final Object mLock = new Object();

    public final ListenerQueue<TResult> mListeners = new ListenerQueue<>();

    @GuardedBy("mLock")
    public boolean mComplete;

    /**
     * Volatile so that isCanceled can read it without taking mLock; it is still written inside the
     * lock together with mComplete.
     */
    public volatile boolean mCanceled;

    @GuardedBy("mLock")
    public TResult mResult;

    @GuardedBy("mLock")
    public Exception mException;

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, SuccessListener listener)
    {
        // The callback is enqueued before the completion check. Whichever of this call and a
        // completion call runs second therefore drains after both the enqueue and the completed
        // state are in place.
        mListeners.enqueue(new SuccessCallback<>(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final Task<TResult> addOnCanceledListener(CanceledListener<TResult> listener)
    {
        // Overloads without an executor fall back to TaskExecutors.MAIN_THREAD.
        return addOnCanceledListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, CanceledListener<TResult> listener)
    {
        mListeners.enqueue(new CanceledCallback<>(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final Task<TResult> addOnFailureListener(FailureListener listener)
    {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, FailureListener listener)
    {
        mListeners.enqueue(new FailureCallback<>(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final Task<TResult> addOnCompleteListener(CompleteListener<? super TResult> listener)
    {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, CompleteListener<? super TResult> listener)
    {
        mListeners.enqueue(new CompleteCallback<>(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor,
            Continuation<TResult, TContinuationResult> continuation)
    {
        // The returned task is separate from this one. It completes only when the
        // ContinueWithCompletion callback runs the continuation after this task completes.
        TaskImpl<TContinuationResult> task = new TaskImpl<>();
        mListeners.enqueue(new ContinueWithCompletion<>(executor, continuation, task));
        notifyListeners();
        return task;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor,
            Continuation<TResult, Task<TContinuationResult>> continuation)
    {
        TaskImpl<TContinuationResult> task = new TaskImpl<>();
        mListeners.enqueue(new ContinueWithTaskCallback<>(executor, continuation, task));
        notifyListeners();
        return task;
    }

    @Override
    public final Exception getException()
    {
        synchronized (mLock)
        {
            return mException;
        }
    }

    @Override
    public final TResult getResult()
    {
        synchronized (mLock)
        {
            // Checks run in this order: an incomplete task fails first, then cancellation throws
            // CancellationException, then a stored failure is wrapped in
            // RuntimeExecutionException. Only a successful task returns mResult, which is null if
            // setResult was given null.
            checkComplete();
            throwIfCanceled();
            if (mException != null)
                throw new RuntimeExecutionException(mException);
            return mResult;
        }
    }

    @Override
    public final <X extends Throwable> TResult getResult(Class<X> cls) throws X
    {
        synchronized (mLock)
        {
            checkComplete();
            throwIfCanceled();
            // Example: with cls = IOException.class and a stored IOException, the IOException
            // itself is thrown, while a stored IllegalStateException is wrapped instead.
            // isInstance(null) is false, so a successful task reaches the return.
            if (cls.isInstance(mException)) throw cls.cast(mException);
            if (mException != null) throw new RuntimeExecutionException(mException);
            return mResult;
        }
    }

    @Override
    public final boolean isCanceled()
    {
        return mCanceled;
    }

    @Override
    public final boolean isComplete()
    {
        synchronized (mLock)
        {
            return mComplete;
        }
    }

    @Override
    public final boolean isSuccessful()
    {
        synchronized (mLock)
        {
            // Example: after trySetCanceled, mComplete and mCanceled are both true, so this
            // returns false; after setResult(null), it returns true.
            return mComplete && !mCanceled && mException == null;
        }
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueOnSuccess(Executor executor,
            SuccessContinuation<TResult, TContinuationResult> continuation)
    {
        TaskImpl<TContinuationResult> task = new TaskImpl<>();
        mListeners.enqueue(new TaskContinuation<>(executor, continuation, task));
        notifyListeners();
        return task;
    }

    public final void setResult(TResult arg)
    {
        synchronized (mLock)
        {
            // A second completion attempt throws from throwIfComplete instead of overwriting the
            // first outcome.
            throwIfComplete();
            mComplete = true;
            mResult = arg;
        }
        // Listeners are drained only after the lock has been released.
        mListeners.drain(this);
    }

    public final boolean trySetResult(TResult arg)
    {
        synchronized (mLock)
        {
            // Unlike setResult, this returns false on an already completed task and leaves the
            // stored outcome alone, with no drain.
            if (mComplete) return false;
            mComplete = true;
            mResult = arg;
        }
        mListeners.drain(this);
        return true;
    }

    public final void setException(Exception arg)
    {
        // Both writers of mException reject null before taking the lock, so a failed task always
        // holds a non-null mException.
        Preconditions.checkNotNullMessage(arg, messages[0]);
        synchronized (mLock)
        {
            throwIfComplete();
            mComplete = true;
            mException = arg;
        }
        mListeners.drain(this);
    }

    public final boolean trySetException(Exception arg)
    {
        Preconditions.checkNotNullMessage(arg, messages[0]);
        synchronized (mLock)
        {
            if (mComplete) return false;
            mComplete = true;
            mException = arg;
        }
        mListeners.drain(this);
        return true;
    }

    public final boolean trySetCanceled()
    {
        synchronized (mLock)
        {
            // Cancellation is one more way to complete: it returns false if a result or failure is
            // already set, and it never writes mResult or mException.
            if (mComplete) return false;
            mComplete = true;
            mCanceled = true;
        }
        mListeners.drain(this);
        return true;
    }


    @GuardedBy("mLock")
    public final void checkComplete()
    {
        // Called with mLock held by both getResult methods; it passes mComplete to
        // Preconditions.checkStateMessage.
        Preconditions.checkStateMessage(mComplete, messages[1]);
    }

    @GuardedBy("mLock")
    public final void throwIfComplete()
    {
        // The thrown exception is built by TaskStateException.createException from this task.
        if (mComplete) throw TaskStateException.createException(this);
    }

    @GuardedBy("mLock")
    public final void throwIfCanceled()
    {
        if (mCanceled) throw new CancellationException(messages[2]);
    }

    public final void notifyListeners()
    {
        synchronized (mLock)
        {
            // An incomplete task skips the drain here; the later completion call drains the queued
            // callbacks instead.
            if (!mComplete) return;
        }
        mListeners.drain(this);
    }









    private static String[] messages;
    static
    {
        String[] some = new String[]
        {
        "ScKit-497d9fb89601746fdde683828fae3fcc84d1641d44a8e9009567e4b5fa3db12d",
        "ScKit-f0e7cb5e53e7047b254f94fc116fa8c9dcfcd904c10c8a20650f79208b0daf7e",
        "ScKit-5824e6660cf2ce28062ea15a87f35e791cf5bab02d705556b577ed87ff809606",
        };

        messages = new String[3];
        messages[2] = StringDecoder.decode(some[2]);
        messages[0] = StringDecoder.decode(some[0]);
        messages[1] = StringDecoder.decode(some[1]);
    };
}
