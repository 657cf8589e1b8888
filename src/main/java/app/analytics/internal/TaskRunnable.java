/*
 * Runnable that passes one EventParcel to the service's app context, after checking that the
 * context is initialized. A parcel whose value holds null goes to processEvent, and any other
 * parcel goes to handleConditionalProperty.
 */
package app.analytics.internal;

public final class TaskRunnable implements Runnable {
    private static String[] strings;
    public final EventService owner;
    public final EventParcel task;

    public TaskRunnable(EventService owner, EventParcel task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        EventService.getAppContext(this.owner).checkInitialized();
        if (this.task.value.getValue() == null) {
            EventService.getAppContext(this.owner).processEvent(this.task);
        } else {
            EventService.getAppContext(this.owner).handleConditionalProperty(this.task);
        }
    }
}
