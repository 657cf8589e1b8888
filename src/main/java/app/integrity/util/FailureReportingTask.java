/*
 * Runnable base that calls the subclass's execute and, if it throws an Exception, fails the
 * attached completion source instead of letting the exception escape the thread.
 */
package app.integrity.util;

import app.tasks2.TaskCompletionSource;

public abstract class FailureReportingTask implements Runnable {
    private static String[] constants;
    public final TaskCompletionSource<?> completer;

    public FailureReportingTask() {
        this.completer = null;
    }

    public FailureReportingTask(TaskCompletionSource<?> completer) {
        this.completer = completer;
    }

    public abstract void execute();

    public final TaskCompletionSource<?> getCompleter() { return this.completer; }

    public final void run() {
        // Only Exception is caught; an Error still propagates out of run.
        try {
            execute();
        } catch (Exception e) {
            TaskCompletionSource<?> c = this.completer;
            // With the no-argument constructor, completer is null and the exception is swallowed.
            if (c != null) {
                c.trySetException(e);
            }
        }
    } // run
}
