/*
 * Gets the completed task itself, so it reads the outcome from the task.
 */
package app.tasks2;

/**
 * A queued entry of a task's ListenerQueue, called once the task is complete.
 */
public interface CompletionListener<ResultT> {

    void onComplete(Task<ResultT> task);
}
