package app.analytics.internal;

/**
 * Timer-driven task that records the session state when it runs.
 */
public final class DisconnectTask
extends AppSettings {
    private static String[] keys;
    public final SessionTimer owner;

    public DisconnectTask(SessionTimer sessionTimer, EventSink eventSink) {
        super(eventSink);
        this.owner = sessionTimer;
    }

    @Override
    public final void execute() {
        // stop() runs before the session check and the timestamp are recorded.
        this.owner.owner.stop();
        // Each now() call reads the clock again, so this time and the one recorded below can
        // differ.
        this.owner.logIfDue(false, false, this.owner.owner.appComponent.getClock().currentTimeMillis());
        this.owner.owner.appComponent.getLifecycleHandler().recordTime(this.owner.owner.appComponent.getClock().currentTimeMillis());
    }
}
