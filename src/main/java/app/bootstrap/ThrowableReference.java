package app.bootstrap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

// A weak reference which is considered equal to another one only while both
// still point to the same throwable.
public final class ThrowableReference extends WeakReference<Throwable> {
    public final int identityHash;

    /**
     * queue may be null for a lookup key that is never registered for cleanup.
     */
    public ThrowableReference(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // Captured at construction so the hash stays the same after the referent is collected.
        // This keeps the map entry findable for removal.
        identityHash = System.identityHashCode(referent);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj.getClass() == ThrowableReference.class) {
            if (this == obj) {
                return true;
            }
            // Ok to cast because we know we have exact type
            // A reference for an object is only equal if the identityhash
            // *and* the referenced object is still the same (or both were
            // null)
            ThrowableReference ref = (ThrowableReference) obj;
            return identityHash == ref.identityHash && this.get() == ref.get();
        }
        return false;
    }

    @Override
    public int hashCode() {
			return identityHash;
		}

}
