/*
 * Runnable that calls the owning manager's startReconnectionService when run, so that call can be
 * posted or scheduled.
 */
package cast.media.notification;

public final class DelayedRunner
        implements Runnable {
    public final CastMediaSessionManager owner;

    public DelayedRunner(CastMediaSessionManager castMediaSessionManager) {
        this.owner = castMediaSessionManager;
    }

    @Override
    public final void run() {
        this.owner.startReconnectionService();
    }
}
