/*
 * Runs one continuation step. It passes the finished task's result to the continuation. It then
 * either reports an immediate error to the owner, or subscribes the owner to the task the
 * continuation returned.
 */
package app.tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.strings.StringDecoder;

public final class TaskRunner
  implements Runnable
{
  public final TaskContinuation owner;
  public final Task task;
  
  private static String[] strings;
  
  static
  {
    strings = new String[] { StringDecoder.decode(new String[] { "ScKit-df12050be03432abf6692041cc98307f1af2b4cd61707886cfa6965f9429f466" }[0]) };
  }
  
  public TaskRunner(TaskContinuation continuation, Task task)
  {
    owner = continuation;
    this.task = task;
  }
  
  @Override
  public final void run() {
    Task nextTask;
    try {
      // getResult can throw. A RuntimeExecutionException wraps the earlier task's failure and is
      // unwrapped below.
      nextTask = TaskContinuation.getContinuation(owner).then(task.getResult());
    } catch (RuntimeExecutionException exception) {
      // A cause that is null or an Error is not an Exception, so in that case the wrapper itself
      // is reported.
      if ((exception.getCause() instanceof Exception))
      {
        owner.onFailure((Exception)exception.getCause());
        return;
      }
      owner.onFailure(exception);
      return;
    } catch (CancellationException cancelled)
    {
      // If the source task was canceled, the continuation's task is canceled too rather than
      // failed.
      owner.onCanceled();
      return;
    } catch (Exception exception)
    {
      owner.onFailure(exception);
      return;
    }
    // The continuation must return a task. A null return becomes a failure carrying a
    // NullPointerException whose message is strings[0].
    if (nextTask == null)
    {
      owner.onFailure(new NullPointerException(strings[0].toString()));
      return;
    }
    // The owner receives cancel, failure and success from the returned task on the background
    // executor.
    Executor executor = TaskExecutors.BACKGROUND;
    nextTask.addOnCanceledListener(executor, owner);
    nextTask.addOnFailureListener(executor, owner);
    nextTask.addOnSuccessListener(executor, owner);
  }
}
