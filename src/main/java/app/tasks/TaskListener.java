package app.tasks;

/**
 * Success, failure and cancel in one listener, as Tasks.addListeners registers it.
 */
public interface TaskListener<TResult>
        extends SuccessListener<TResult>, FailureListener, CanceledListener
{
}
