/*
 * Task that, when run, asks ServiceConnector to connect for the wrapped task. Any Exception this
 * throws reaches the completer through the base class's run.
 */
package app.integrity.util;

import app.tasks2.TaskCompletionSource;

public final class ServiceTask extends FailureReportingTask {
    private static String[] constants2;

    public final ServiceConnector owner;
    public final FailureReportingTask task;

    public ServiceTask(ServiceConnector connector, TaskCompletionSource<?> completer, FailureReportingTask task) {
        super(completer);
        this.owner = connector;
        this.task = task;
    }

    public final void execute() {
        ServiceConnector.connect(this.owner, this.task);
    }
}
