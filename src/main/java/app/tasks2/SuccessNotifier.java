/*
 * Runs on the listener's executor and passes the task's result to the owner's OnSuccessListener.
 * It holds the owner's lock for the check and for the call.
 */
package app.tasks2;

public final class SuccessNotifier implements Runnable {

    private static String[] strings;

    public final SuccessListenerTask owner;
    public final Task task;

    public SuccessNotifier(SuccessListenerTask owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {

        synchronized (SuccessListenerTask.getLock(owner)) {
            if (SuccessListenerTask.getListener(owner) != null) {
                // The owner schedules this only after isSuccessful returned true, so getResult
                // returns the value instead of throwing RuntimeTaskException.
                SuccessListenerTask.getListener(owner).onSuccess(task.getResult());
            }
        }
    }
}
