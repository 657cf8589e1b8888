/*
 * Wraps a value that is always present: isPresent is fixed true and get returns the reference as
 * given.
 */
package ads.internal;

/** An Optional that holds a value. */
public final class RequestClient<T> extends Optional<T> {
    public final T reference;

    public RequestClient(T reference) {
        this.reference = reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final T get() {
        return this.reference;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another RequestClient, and then only when reference's own equals accepts
        // the other's reference.
        return obj instanceof RequestClient && this.reference.equals(((RequestClient<?>) obj).reference);
    }

    @Override
    public final int hashCode() {
        // A fixed offset on reference's hash keeps equal references hashing equal, as equals
        // requires.
        return this.reference.hashCode() + 1502476572;
    }
}
