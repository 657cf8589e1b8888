/*
 * Runnable that passes the connection captured at construction to ClientConnection.cleanup each
 * time it runs.
 */
package api.internal;

public final class CleanupRunnable implements Runnable {
    private static String[] strings;
    public final ClientConnection owner;

    public CleanupRunnable(ClientConnection clientConnection) {
        this.owner = clientConnection;
    }

    @Override
    public final void run() {
        ClientConnection.cleanup(this.owner);
    }
}
