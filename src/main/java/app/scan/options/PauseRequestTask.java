package app.scan.options;

/**
 * Task that, when run, sends a session command with no extra data to the owner's channel under
 * this task's inherited request id.
 */
public final class PauseRequestTask extends RemoteMediaClient.MediaTask {
    private static String[] strings;
    public final RemoteMediaClient owner;

    public PauseRequestTask(RemoteMediaClient remoteMediaClient) {
        remoteMediaClient.super();
        this.owner = remoteMediaClient;
    }

    @Override
    public final void execute() {
        RemoteMediaClient.getChannel(this.owner).sendSessionCommand(this.requestId, null);
    }
}
