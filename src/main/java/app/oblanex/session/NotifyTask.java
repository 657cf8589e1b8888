/*
 * LockedTask that captures a pack name, version code and length and passes all three to service.l
 * when called; it always returns null because that call returns no value here.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a1;

public final class NotifyTask implements LockedTask {

    public final a1 service;
    public final String packName;
    public final int versionCode;
    public final long length;

    public NotifyTask(a1 service, String packName, int versionCode, long length) {
        this.service = service;
        this.packName = packName;
        this.versionCode = versionCode;
        this.length = length;
    }

    @Override
    public Object call() {
        service.l(packName, versionCode, length);
        return null;
    }
}
