/*
 * LockedTask that passes a captured pack list to the service and returns its result; the
 * constructor sets mode to 1, which sends call to service.i, and ignores the marker array.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a1;
import java.util.List;

public final class PackListTask implements LockedTask {

    public final a1 service;
    public final List packs;
    public final int mode;

    public PackListTask(a1 service, List packs, byte[] marker) {
        mode = 1;
        this.service = service;
        this.packs = packs;
    }

    @Override
    public Object call() {
        if (mode != 0) {
            return service.i(packs);
        }
        return service.h(packs);
    }
}
