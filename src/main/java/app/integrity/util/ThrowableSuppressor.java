/*
 * Declares one operation taking a root throwable and an added one; subclasses decide how to link
 * them.
 */
package app.integrity.util;

public abstract class ThrowableSuppressor {

    public abstract void addSuppressed(Throwable rootEx, Throwable addedEx);
}
