package app.oblanex.session;

/**
 * Task that records a pack as submitted with its version and length; it returns null because there
 * is no result.
 */
public final class NotifyTask implements LockedTask {

    public final PackSessionManager service;
    public final String packName;
    public final int versionCode;
    public final long length;

    public NotifyTask(PackSessionManager service, String packName, int versionCode, long length) {
        this.service = service;
        this.packName = packName;
        this.versionCode = versionCode;
        this.length = length;
    }

    @Override
    public Object call() {
        service.markPackSubmitted(packName, versionCode, length);
        return null;
    }
}
