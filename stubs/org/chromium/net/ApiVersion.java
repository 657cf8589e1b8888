/*
 * Stand-in for the network stack's API-version class (outside code). Only getApiLevel, which
 * app.dynamite.loader.DynamiteLoader compares with the loaded module's API level.
 */
package org.chromium.net;

public final class ApiVersion {
    private static final int API_LEVEL = 1;

    private ApiVersion() {}

    public static int getApiLevel() {
        return API_LEVEL;
    }
}
