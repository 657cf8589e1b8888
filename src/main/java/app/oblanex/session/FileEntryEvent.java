/*
 * Immutable ExtractionStatus that adds an error code, a byte offset and a detail string;
 * TaskRunner.processQueue routes it to SplitInstaller.install.
 */
package app.oblanex.session;

public final class FileEntryEvent extends ExtractionStatus {
    private static String[] names;
    public final int errorCode;
    public final long offset;
    public final String detail;


    public FileEntryEvent(int code, String name, int errorCode, long offset, String detail) {
        super(code, name);
        this.errorCode = errorCode;
        this.offset = offset;
        this.detail = detail;
    }
}
