/*
 * Single-method callback: execute takes no arguments and returns nothing.
 */
package app.integrity.util;

/**
 * Told by ServiceConnector.handleDeath that the bound service died.
 */
public interface ServiceOwner {

    void execute();
}
