/*
 * Executes a Callable on whatever thread runs it, then completes the given TaskImpl with the
 * returned value or with the thrown failure.
 */
package app.tasks;

import java.util.concurrent.Callable;

public final class TaskRunnable
        implements Runnable
{

    public final TaskImpl task;

    public final Callable callable;

    public TaskRunnable(TaskImpl task, Callable callable)
    {
        this.task = task;
        this.callable = callable;
    }



    @Override
    public final void run()
    {
        try
        {
            task.setResult(callable.call());
        }
        catch (Exception e)
        {
            task.setException(e);
        }
        catch (Throwable t)
        {
            // setException takes only Exception, so any other Throwable, such as an Error, is
            // first wrapped in a RuntimeException.
            task.setException(new RuntimeException(t));
        }
    }


    private static String[] messages;
}
