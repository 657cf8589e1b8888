/*
 * Weak reference to a Throwable, registered with a queue, usable as a hash key. Its hash is the
 * referent's identity hash captured at construction, so it stays stable after the referent is
 * cleared.
 */
package app.integrity.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakRef extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableWeakRef(Throwable r, ReferenceQueue<Throwable> q) {
        super(r, q);
        identityHash = System.identityHashCode(r);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null || o.getClass() != ThrowableWeakRef.class) return false;
        if (this == o) return true;
        ThrowableWeakRef weakRef = (ThrowableWeakRef) o;
        // Two cleared references with equal identity hashes compare equal, since both get() calls
        // return null.
        return identityHash == weakRef.identityHash && get() == weakRef.get();
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }
}
