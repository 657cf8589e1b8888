/*
 * Runnable that runs DiskCache.cleanAllEntries on whatever executor it is given; PackFinalizer
 * queues it through create when its flag cache is disabled.
 */
package app.oblanex.session;

public final class ManagerRunnable implements Runnable {

    public final DiskCache manager;

    public static Runnable create(DiskCache manager) {
        return new ManagerRunnable(manager);
    }

    public ManagerRunnable(DiskCache manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.cleanAllEntries();
    }
}
