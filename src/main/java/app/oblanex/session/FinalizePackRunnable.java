/*
 * Runnable that defers PackFinalizer.cleanupPack for one pack, which prunes that pack's cache
 * entries; finalizePack queues it when its flag cache is enabled.
 */
package app.oblanex.session;

public final class FinalizePackRunnable implements Runnable {

    public final PackFinalizer installer;
    public final PackErrorDetails pack;

    public FinalizePackRunnable(PackFinalizer installer, PackErrorDetails pack) {
        this.installer = installer;
        this.pack = pack;
    }

    @Override
    public void run() {
        installer.cleanupPack(pack);
    }
}
