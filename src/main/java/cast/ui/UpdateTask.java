/*
 * Wraps an UpdateTarget so that each run of the task calls its performUpdate once.
 */
package cast.ui;

public final class UpdateTask implements Runnable {
    public UpdateTask(UpdateTarget target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.performUpdate();
    }

    public final UpdateTarget target;
}
