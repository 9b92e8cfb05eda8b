/*
 * Weak reference to a Throwable that hashes and compares by object identity, so it can act as a
 * map key and is enqueued on the given queue once its referent is collected.
 */
package app.encoding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class IdentityWeakReference extends WeakReference<Throwable> {
    public final int identityHash;

    public IdentityWeakReference(final Throwable t, final ReferenceQueue<Throwable> referenceQueue) {
        super(t, referenceQueue);
        // The identity hash is taken while the referent is still alive, so hashCode stays the same
        // after the referent is cleared.
        this.identityHash = System.identityHashCode(t);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o != null && o.getClass() == IdentityWeakReference.class) {
            if (this == o) {
                return true;
            }
            final IdentityWeakReference equalsCapture = (IdentityWeakReference) o;
            // Comparing the hashes first skips the get() calls for most unequal pairs.
            return this.identityHash == equalsCapture.identityHash && this.get() == ((IdentityWeakReference) o).get();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
