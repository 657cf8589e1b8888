/*
 * A OneShotTask subclass whose performInitialize reports false, and whose static disabled method
 * always throws SecurityException whatever policy and detail are passed.
 */
package app.analytics.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * A component whose {@link #disabled} always throws.
 */
public final class RestrictedStorageHelper extends OneShotTask {
    private static String[] strings = {
            StringDecoder.decode((new String[]{"ScKit-99c91282529b0dbab1d12a07fd5141592c328a229420d3ada996185f9658490fb5a2ecf1beb419e0c217b3742d6eb643"})[0])
    };

    public RestrictedStorageHelper(ServiceRunner runner) {
        super(runner);
    }

    public static final String disabled(String policy, String detail) {
        // Neither argument is used; the message is the class's single fixed string.
        throw new SecurityException(Array.get(strings, 0).toString());
    }

    @Override
    public final boolean performInitialize() {
        return false;
    }
}
