/*
 * Checked exception that wraps another exception as its cause.
 */
package app.ads.client;

public final class ServiceException extends Exception {

    private static String[] DESCRIPTOR;

    public ServiceException(Exception exc) {
        super(exc);
    }
}
