/*
 * Captures a pack index and name so that ShareTransferService.notifyStatus can later be called
 * with them as a Runnable, for example from an executor or handler.
 */
package app.oblanex.session;

public final class PackLocationTask implements Runnable {
    private static String[] encodedStrings;
    public final int packIndex;
    public final String packName;
    public final ShareTransferService owner;

    public PackLocationTask(ShareTransferService shareTransferService, int packIndex, String packName) {
        owner = shareTransferService;
        this.packIndex = packIndex;
        this.packName = packName;
    }

    @Override
    public final void run() {
        owner.notifyStatus(packIndex, packName);
    }
}
