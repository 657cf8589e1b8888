/*
 * Enumerates the kinds of failure an ad request can end in, in a fixed declaration order.
 */
package cast.ui;

/** An ad request's errors, as EnumSwitchMaps names them. */
public enum AdmobRequestError {
    NETWORK_ERROR,
    NO_FILL,
    NO_ADMOB_APP,
    INTERNAL_ERROR,
    INVALID_REQUEST,
    AUTHENTICATION_ERROR,
    LICENSE_ERROR,
    TIMEOUT,
    SERVER_ERROR
}
