package api.internal;

import app.common.ApiStatus;

public final class ConnectionFailedRunnable implements Runnable {
    private static String[] strings;
    public final ApiConnectionManager manager;

    public ConnectionFailedRunnable(ApiConnectionManager apiConnectionManager) {
        this.manager = apiConnectionManager;
    }

    @Override
    public final void run() {
        // Each run reports a failed sign-in with a new status of code 4 to the manager's listener.
        ApiConnectionManager.getListener(this.manager).onSignInFailed(new ApiStatus(4));
    }
}
