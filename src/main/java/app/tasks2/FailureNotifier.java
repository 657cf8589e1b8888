/*
 * Runs on the listener's executor and passes the task's stored exception to the owner's
 * OnFailureListener. It holds the owner's lock for the check and for the call.
 */
package app.tasks2;

public final class FailureNotifier implements Runnable  {

    private static String[] strings;

    public final FailureListenerTask owner;
    public final Task task;

    public FailureNotifier(FailureListenerTask owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {

        synchronized (FailureListenerTask.getLock(owner)) {
            if (FailureListenerTask.getListener(owner) != null) {
                // The owner schedules this only after isSuccessful returned false, so getException
                // returns the failure that ended the task.
                FailureListenerTask.getListener(owner).onFailure(task.getException());
            }
        }
    }
}
