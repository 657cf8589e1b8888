/*
 * Task that, when run, sends the stored track id array to the owner's channel as the active tracks
 * under the inherited request id; the array is held by reference.
 */
package app.scan.options;

public final class TrackRequestTask extends RemoteMediaClient.MediaTask {
    private static String[] strings;
    public final RemoteMediaClient owner;
    public final long[] trackIds;

    public TrackRequestTask(RemoteMediaClient remoteMediaClient, long[] trackIds) {
        remoteMediaClient.super();
        this.owner = remoteMediaClient;
        this.trackIds = trackIds;
    }

    @Override
    public final void execute() {
        RemoteMediaClient.getChannel(this.owner).sendActiveTracks(this.requestId, this.trackIds);
    }
}
