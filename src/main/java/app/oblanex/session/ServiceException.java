/*
 * Unchecked exception that carries a numeric error code, with its message looked up from that code
 * when it is built.
 */
package app.oblanex.session;

import assetpack.errors.PackErrorMessages;

/**
 * An asset-pack error with its code; the message is the code's text from PackErrorMessages.
 */
public final class ServiceException extends RuntimeException {
    public final int errorCode;

    public ServiceException(int errorCode) {
        super(PackErrorMessages.describeError(errorCode));
        this.errorCode = errorCode;
    }
}
