/*
 * Checked exception that carries a message and, optionally, an underlying cause, adding no state
 * or behavior of its own.
 */
package app.cache;

public final class CacheException extends Exception {
    private static String[] constants;
    public CacheException(String message) { super(message); } // ctor(String)
    public CacheException(String message, Throwable cause) { super(message, cause); } // ctor(String, Throwable)
}
