/*
 * Defers handling of one RemoteResult: the manager and result captured here are passed to
 * ApiConnectionManager.handleResult on whatever thread runs this.
 */
package api.internal;

import services.remote.model.RemoteResult;

public final class ResultRunnable implements Runnable {
    private static String[] strings;
    public final ApiConnectionManager manager;
    public final RemoteResult result;

    public ResultRunnable(ApiConnectionManager apiConnectionManager, RemoteResult remoteResult) {
        this.manager = apiConnectionManager;
        this.result = remoteResult;
    }

    @Override
    public final void run() {
        ApiConnectionManager.handleResult(this.manager, this.result);
    }
}
