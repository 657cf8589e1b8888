/*
 * A Runnable that restarts the ConnectivityReceiver's service with the enable flag captured at
 * construction, so the flag is fixed when the task is created, not when it runs.
 */
package app.analytics.internal;

public final class EnableTask implements Runnable {
    private static String[] keys;
    public final ConnectivityReceiver owner;
    public final boolean enable;

    public EnableTask(ConnectivityReceiver connectivityReceiver, boolean bl) {
        this.owner = connectivityReceiver;
        this.enable = bl;
    }

    @Override
    public final void run() {
        ConnectivityReceiver.getService(this.owner).restart(this.enable);
    }
}
