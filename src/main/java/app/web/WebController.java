/*
 * attach receives the player that the controller then drives.
 */
package app.web;

/**
 * Drives a WebPlayer once the player attaches to it.
 */
public interface WebController {
    void attach(WebPlayer player);
}
