/*
 * Task that, when run, sends a load-media request carrying the ItemState fixed at construction to
 * the owner's channel under the inherited request id.
 */
package app.scan.options;

import cast.model.ItemState;

public final class SetStatusRequestTask extends RemoteMediaClient.MediaTask {
    private static String[] strings;
    public final RemoteMediaClient owner;
    public final ItemState itemState;

    public SetStatusRequestTask(RemoteMediaClient remoteMediaClient, ItemState itemState) {
        remoteMediaClient.super();
        this.owner = remoteMediaClient;
        this.itemState = itemState;
    }

    @Override
    public final void execute() {
        RemoteMediaClient.getChannel(this.owner).sendLoadMedia(this.requestId, this.itemState);
    }
}
