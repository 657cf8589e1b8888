package app.analytics.internal;

public final class ResetRunnable implements Runnable {

    private static String[] messages;
    public final ConfigHolder owner;

    public ResetRunnable(ConfigHolder configHolder) {
        this.owner = configHolder;
    }

    @Override
    public final void run() {
        // The owner's cached event is cleared with a null argument when this task runs.
        ConfigHolder.clearCachedEvent(this.owner, null);
    }
}
