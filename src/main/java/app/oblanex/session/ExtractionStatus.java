package app.oblanex.session;

/**
 * Holds a status code and message, both fixed at construction.
 */
public class ExtractionStatus {
    private static String[] lookupStrings;
    public final int code;
    public final String message;

    public ExtractionStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
