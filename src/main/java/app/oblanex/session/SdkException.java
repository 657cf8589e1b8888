/*
 * Unchecked exception that carries an integer error code next to its message and optional cause;
 * constructors that take no code store -1.
 */
package app.oblanex.session;

public final class SdkException extends RuntimeException {
    /**
     * Set once per constructor; -1 marks that no code was given, unless a caller passes -1 itself.
     */
    public final int errorCode;
    private static String[] exceptionKeys;

    public SdkException(String message) {
        super(message);
        this.errorCode = -1;
    }

    public SdkException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public SdkException(String message, Exception cause) {
        super(message, cause);
        this.errorCode = -1;
    }

    public SdkException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
