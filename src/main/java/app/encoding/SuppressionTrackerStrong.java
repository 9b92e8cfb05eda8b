/*
 * Records suppressed exceptions outside the Throwable itself. They live in a ConcurrentHashMap
 * keyed by IdentityWeakReference to the primary throwable. Each call first purges keys whose
 * throwables were collected, then finds or creates that throwable's list and appends to it.
 */
package app.encoding;

import app.concurrent.PermitLock;
import app.codec.SuppressionStrategy;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressionTrackerStrong extends SuppressionStrategy {
    public final PermitLock suppressedTable = new PermitLock(2);

    public SuppressionTrackerStrong() {
    }

    @Override
    public final void addSuppressed(Throwable t, Throwable exception) {
        // The test compares identity, and the rejected throwable is attached as the cause.
        if (exception == t) {
            throw new IllegalArgumentException("Self suppression is not allowed.", exception);
        } else {
            PermitLock runAutoPipeline = suppressedTable;
            ReferenceQueue referenceQueue = (ReferenceQueue) runAutoPipeline.queue;
            Object map = runAutoPipeline.map;
            // Drop entries whose throwables have been collected.
            while (true) {
                // Stale keys are only purged here, so they stay in the map until the next call.
                Reference poll = referenceQueue.poll();
                if (poll == null) {
                    break;
                } else {
                    ((ConcurrentHashMap) map).remove(poll);
                }
            }
            ConcurrentHashMap concurrentHashMap0 = (ConcurrentHashMap) map;
            // This lookup key gets no queue. Only the stored key is registered with
            // referenceQueue, which the purge loop polls.
            IdentityWeakReference weakRef = new IdentityWeakReference(t, null);
            List list = (List) concurrentHashMap0.get(weakRef);
            if (list == null) {
                List<Object> newVal = new Vector<>(2);
                // If another thread stored a list first, putIfAbsent returns it and that list is
                // used; newVal is dropped.
                List list1 = (List) concurrentHashMap0.putIfAbsent(new IdentityWeakReference(t, referenceQueue), newVal);
                list = list1 == null ? newVal : list1;
            }
            // A Vector is synchronized, so concurrent appends to the same list are safe.
            list.add(exception);
        }
    }
}
