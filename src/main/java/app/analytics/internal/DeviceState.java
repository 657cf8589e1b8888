/*
 * Wraps one optional string; isAvailable reports whether it is set.
 */
package app.analytics.internal;

/**
 * The device value that an upload bundle carries as a user property when the app's record shares
 * it (read by the service engine through the hub). No part of the program sets one, so it reports
 * none.
 */
public final class DeviceState {
    /**
     * Private, with no initializer and no setter in the class, so it stays null: isAvailable
     * returns false and getValue returns null.
     */
    private String value;

    public boolean isAvailable() {
        return value != null;
    }

    public String getValue() {
        return value;
    }
}
