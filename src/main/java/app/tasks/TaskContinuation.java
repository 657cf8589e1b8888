/*
 * Chains a success continuation onto a task. When the task completes, it hands the finished task
 * to a TaskRunner on the given executor. The runner then reports the continuation's outcome back
 * through the cancel, failure and success callbacks, and each of these settles completionSource.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskContinuation<TResult, TContinuationResult>
  implements CompleteListener, CanceledListener, FailureListener, SuccessListener<TContinuationResult>
{
  public final Executor executor;
  public final SuccessContinuation<TResult, TContinuationResult> continuation;
  public final TaskImpl<TContinuationResult> completionSource;
  
  private static String[] strings;
  
  public TaskContinuation(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> completionSource)
  {
    this.executor = executor;
    this.continuation = continuation;
    this.completionSource = completionSource;
  }
  
  /**
   * Static accessor that TaskRunner uses to reach the continuation it must run.
   */
  public static SuccessContinuation getContinuation(TaskContinuation taskContinuation)
  {
    return taskContinuation.continuation;
  }
  
  @Override
  public final void onComplete(Task task)
  {
    // The continuation runs on whatever thread the executor chooses, not on the thread that
    // completed the task.
    executor.execute(new TaskRunner(this, task));
  }
  
  @Override
  public final void onCanceled()
  {
    completionSource.trySetCanceled();
  }
  
  @Override
  public final void onFailure(Exception exception)
  {
    completionSource.setException(exception);
  }
  
  @Override
  public final void onSuccess(TContinuationResult result)
  {
    completionSource.setResult(result);
  }
}
