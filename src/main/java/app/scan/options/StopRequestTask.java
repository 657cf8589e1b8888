/*
 * Task that, when run, asks the owner's channel to stop, passing this task's request id and no
 * extra data.
 */
package app.scan.options;

public final class StopRequestTask extends RemoteMediaClient.MediaTask {
    private static String[] strings;
    public final RemoteMediaClient owner;

    public StopRequestTask(RemoteMediaClient remoteMediaClient) {
        remoteMediaClient.super();
        this.owner = remoteMediaClient;
    }

    @Override
    public final void execute() {
        RemoteMediaClient.getChannel(this.owner).sendStop(this.requestId, null);
    }
}
