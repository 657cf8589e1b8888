package app.scan.options;

import java.util.TimerTask;

/**
 * Each run reposts itself on the client's handler, so it repeats until removed from that handler.
 */
public final class PeriodicTask extends TimerTask {

    public final RemoteMediaClient.TaskOwner owner;
    public final RemoteMediaClient session;

    public PeriodicTask(RemoteMediaClient.TaskOwner owner, RemoteMediaClient session) {
        this.owner = owner;
        this.session = session;
    }

    // Runs the owner's pending task, then schedules itself again after the owner's delay.
    @Override
    public final void run() {
        RemoteMediaClient.runTask(owner.outer, RemoteMediaClient.TaskOwner.getPendingTask(owner));
        RemoteMediaClient.getHandler(owner.outer).postDelayed(this, RemoteMediaClient.TaskOwner.getDelay(owner));
    }
}
