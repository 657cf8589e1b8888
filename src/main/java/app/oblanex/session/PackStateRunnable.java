package app.oblanex.session;

/**
 * Removes the session at the slot's position, read when the task runs rather than when it is
 * built.
 */
public final class PackStateRunnable implements Runnable {

    public final PackSessionManager packService;
    public final CacheSlot holder;

    public PackStateRunnable(PackSessionManager packService, CacheSlot holder) {
        this.packService = packService;
        this.holder = holder;
    }

    @Override
    public void run() {
        packService.removeSession(holder.position);
    }
}
