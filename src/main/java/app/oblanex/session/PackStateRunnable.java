/*
 * Runnable that passes the session id from a CacheSlot to packService.g; the id is read when run
 * executes, not when the runnable is built.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a1;

public final class PackStateRunnable implements Runnable {

    public final a1 packService;
    public final CacheSlot holder;

    public PackStateRunnable(a1 packService, CacheSlot holder) {
        this.packService = packService;
        this.holder = holder;
    }

    @Override
    public void run() {
        packService.g(holder.sessionId);
    }
}
