/*
 * Two lookup tables, each indexed by an enum constant's ordinal, that give listed constants a
 * fixed case number: 1 to 18 for ErrorCode and 1 to 9 for AdmobRequestError. An unlisted constant
 * reads as 0, the array default. Because the numbers are set by constant rather than by position,
 * reordering the enums changes the indexes but not the numbers read back.
 */
package cast.ui;

public final class EnumSwitchMaps {
    private static String[] strings;
    /**
     * Sized to ErrorCode.values().length, so every ErrorCode ordinal is a valid index.
     */
    public static final int[] ASYNC_TIMEOUT_EXCEPTION_HASHCODES = new int[ErrorCode.values().length];
    /**
     * Final but assigned only in the static block, after the ErrorCode table is filled.
     */
    public static final int[] ADMAGENT_HOST_HASHCODES;

    static {
        try {
            // Each assignment has its own try, so when a named constant is absent at run time the
            // NoSuchFieldError skips only that entry, leaving it 0, and class initialisation still
            // succeeds.
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.USER_CHALLENGE_2SV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.USER_INTERACTION_REQUIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.STORAGE_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            // Example: BAD_USERNAME maps to 4 whatever its ordinal is.
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.BAD_USERNAME.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.BAD_PASSWORD.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.EMPTY_PASSWORD.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.APP_NOT_INSTALLED.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.APP_IN_WRONG_VERSION.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.PERMISSION_DENIED.ordinal()] = 9;
        } catch (NoSuchFieldError e9) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.BILLING_NOT_FOUND.ordinal()] = 10;
        } catch (NoSuchFieldError e10) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.NOT_PURCHASED.ordinal()] = 11;
        } catch (NoSuchFieldError e11) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.INVALID_ARGUMENTS.ordinal()] = 12;
        } catch (NoSuchFieldError e12) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.PROJECT_DEACTIVATED.ordinal()] = 13;
        } catch (NoSuchFieldError e13) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.NETWORK_ERROR.ordinal()] = 14;
        } catch (NoSuchFieldError e14) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.CANCELED.ordinal()] = 15;
        } catch (NoSuchFieldError e15) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.USER_CANCELLED.ordinal()] = 16;
        } catch (NoSuchFieldError e16) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.ALREADY_EXISTS.ordinal()] = 17;
        } catch (NoSuchFieldError e17) {
        }
        try {
            ASYNC_TIMEOUT_EXCEPTION_HASHCODES[ErrorCode.INTERNAL_ERROR.ordinal()] = 18;
        } catch (NoSuchFieldError e18) {
        }
        // Allocated before any entry is written, so each ordinal index is in range.
        ADMAGENT_HOST_HASHCODES = new int[AdmobRequestError.values().length];
        try {
            ADMAGENT_HOST_HASHCODES[AdmobRequestError.NETWORK_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e19) {
        }
        try {
            ADMAGENT_HOST_HASHCODES[AdmobRequestError.NO_FILL.ordinal()] = 2;
        } catch (NoSuchFieldError e20) {
        }
        try {
            ADMAGENT_HOST_HASHCODES[AdmobRequestError.NO_ADMOB_APP.ordinal()] = 3;
        } catch (NoSuchFieldError e21) {
        }
        try {
            ADMAGENT_HOST_HASHCODES[AdmobRequestError.INTERNAL_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e22) {
        }
        try {
            ADMAGENT_HOST_HASHCODES[AdmobRequestError.INVALID_REQUEST.ordinal()] = 5;
        } catch (NoSuchFieldError e23) {
        }
        try {
            ADMAGENT_HOST_HASHCODES[AdmobRequestError.AUTHENTICATION_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e24) {
        }
        try {
            ADMAGENT_HOST_HASHCODES[AdmobRequestError.LICENSE_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e25) {
        }
        try {
            ADMAGENT_HOST_HASHCODES[AdmobRequestError.TIMEOUT.ordinal()] = 8;
        } catch (NoSuchFieldError e26) {
        }
        try {
            // SERVER_ERROR takes the last number, 9; any AdmobRequestError constant not listed
            // here reads 0.
            ADMAGENT_HOST_HASHCODES[AdmobRequestError.SERVER_ERROR.ordinal()] = 9;
        } catch (NoSuchFieldError e27) {
        }
    }
}
