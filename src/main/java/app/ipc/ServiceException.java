/*
 * Checked exception pairing a message with an integer error code, such as 4 from CheckRequest.
 */
package app.ipc;

public final class ServiceException extends Exception {

    public final int errorCode;

    public ServiceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
