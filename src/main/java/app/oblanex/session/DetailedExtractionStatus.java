package app.oblanex.session;

/**
 * Adds the session, byte total, pack name and module name to a status.
 */
public final class DetailedExtractionStatus extends ExtractionStatus {
    private static String[] lookupStrings;
    public final int sessionId;
    public final long totalBytes;
    public final String packName;
    public final String moduleName;

    public DetailedExtractionStatus(int code, String message, int sessionId, long totalBytes, String packName, String moduleName) {
        super(code, message);
        this.sessionId = sessionId;
        this.totalBytes = totalBytes;
        this.packName = packName;
        this.moduleName = moduleName;
    }
}
