/*
 * A delayed task that calls the timer handler's stop, lets the EventTimer log if it is due with
 * both flags false, and then ends all lifecycle timing. Each step reads the clock again, so the
 * two timestamps can differ.
 */
package app.analytics.internal;

public final class DisconnectTask
extends DelayedTask {
    private static String[] keys;
    public final EventTimer owner;

    public DisconnectTask(EventTimer sessionTimer, EventSink eventSink) {
        super(eventSink);
        this.owner = sessionTimer;
    }

    @Override
    public final void perform() {
        this.owner.handler.stop();
        this.owner.logIfDue(false, false, this.owner.handler.appComponent.getClock().currentTimeMillis());
        this.owner.handler.appComponent.getLifecycleHandler().endAllTiming(this.owner.handler.appComponent.getClock().currentTimeMillis());
    }
}
