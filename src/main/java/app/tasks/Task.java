/*
 * Declares the public surface of an asynchronous result: listener registration, chaining of
 * continuations and queries on the completed state. Registration and chaining methods return a
 * Task so calls can be chained. The non-abstract methods here throw UnsupportedOperationException
 * with a message from the static table, so a subclass such as TaskImpl must override each one it
 * supports. The static initializer fills the message table when the class is initialized.
 */
package app.tasks;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.concurrent.Executor;

import app.strings.StringDecoder;

public abstract class Task<TResult>
{

    public Task<TResult> addOnSuccessListener(@RecentlyNonNull Executor executor,
            @RecentlyNonNull SuccessListener listener)
    {
        throw new UnsupportedOperationException(messages[0]);
    }

    public Task<TResult> addOnCanceledListener(@RecentlyNonNull CanceledListener<TResult> listener)
    {
        throw new UnsupportedOperationException(messages[1]);
    }

    public Task<TResult> addOnCanceledListener(@RecentlyNonNull Executor executor,
            @RecentlyNonNull CanceledListener<TResult> listener)
    {
        throw new UnsupportedOperationException(messages[1]);
    }

    public abstract Task<TResult> addOnFailureListener(@RecentlyNonNull FailureListener listener);

    public abstract Task<TResult> addOnFailureListener(@RecentlyNonNull Executor executor,
            @RecentlyNonNull FailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(
            @RecentlyNonNull CompleteListener<? super TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(@RecentlyNonNull Executor executor,
            @RecentlyNonNull CompleteListener<? super TResult> listener);

    /**
     * The two chaining methods differ in the continuation's return type: continueWithTask takes a
     * continuation that yields a Task<TContinuationResult> rather than a plain value.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(@RecentlyNonNull Executor executor,
            @RecentlyNonNull Continuation<TResult, TContinuationResult> continuation)
    {
        throw new UnsupportedOperationException(messages[2]);
    }

    public <TContinuationResult> Task<TContinuationResult> continueWithTask(@RecentlyNonNull Executor executor,
            @RecentlyNonNull Continuation<TResult, Task<TContinuationResult>> continuation)
    {
        throw new UnsupportedOperationException(messages[3]);
    }

    /**
     * In TaskImpl this stays null unless the task was failed through setException or
     * trySetException.
     */
    @RecentlyNullable
    public abstract Exception getException();

    @RecentlyNonNull
    public abstract TResult getResult();

    /**
     * In TaskImpl, a stored failure that is an instance of cls is thrown as itself, and any other
     * failure is wrapped in RuntimeExecutionException.
     */
    @RecentlyNonNull
    public abstract <X extends Throwable> TResult getResult(@RecentlyNonNull Class<X> cls) throws X;

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /**
     * Takes a SuccessContinuation rather than a Continuation; TaskImpl routes it through a
     * TaskContinuation callback.
     */
    public <TContinuationResult> Task<TContinuationResult> continueOnSuccess(@RecentlyNonNull Executor executor,
            @RecentlyNonNull SuccessContinuation<TResult, TContinuationResult> continuation)
    {
        throw new UnsupportedOperationException(messages[4]);
    }




    private static String[] messages;
    static
    {
        String[] some = new String[]
        {
        "ScKit-d55d8c38b03cc146f1f4e9b75678e857ae90322deba43f713c0f996c77fbdc6521186934df15dece43431a2f64e1bc81",
        "ScKit-5280cd5170b86d86c5e5ae9b99d522d5ae90322deba43f713c0f996c77fbdc6521186934df15dece43431a2f64e1bc81",
        "ScKit-757295b037d40ce467eed94a8b88046c54b80b67fa4188cb122bb9f194e3d5eb",
        "ScKit-712ea3d9ecd61c88d6e6b881b6b5fd9ca3891592da97efa57c464edaeeda48261295ef90affcc087ae27169785785877",
        "ScKit-0423825d35fc7cc9b94557983d15868da49f951dbcd068110f97d724ac448e7e7cf41b734b71cc317c3a369c286f74df",
        };

        // Each assignment reads and writes a single slot, so the order of these lines does not
        // change the result.
        messages = new String[5];
        messages[3] = StringDecoder.decode(some[3]);
        messages[1] = StringDecoder.decode(some[1]);
        messages[4] = StringDecoder.decode(some[4]);
        messages[0] = StringDecoder.decode(some[0]);
        messages[2] = StringDecoder.decode(some[2]);
    };
}
