/*
 * Records suppressed throwables for each primary throwable in a ConcurrentHashMap held by a
 * WeakValueHolder, next to a ReferenceQueue. Each call first drains the queue and removes each
 * polled reference from the map. It then appends the suppressed throwable to the primary's list.
 */
package app.codec;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.WeakValueHolder;

public final class SuppressedExceptionTracker extends SuppressionStrategy {
    public final WeakValueHolder tracker = new WeakValueHolder();

    @Override
    public final void addSuppressed(Throwable th, Throwable th2) {
        // Suppressing a throwable under itself is rejected before any state changes.
        if (th2 == th) {
            throw new IllegalArgumentException("Self suppression is not allowed.", th2);
        }
        Object obj = tracker.value;
        // Drop entries whose throwables were collected, then record the suppressed one
        while (true) {
            Reference poll = ((ReferenceQueue) obj).poll();
            Object obj2 = tracker.owner;
            if (poll != null) {
                ((ConcurrentHashMap) obj2).remove(poll);
                obj = tracker.value;
            } else {
                // The lookup key is made without a queue and only the stored key gets one.
                // putIfAbsent makes concurrent callers share whichever list was stored first.
                WeakKey weakKey = new WeakKey(th, null);
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) obj2;
                List list = (List) concurrentHashMap.get(weakKey);
                if (list == null) {
                    // Vector gives synchronized adds for threads appending to the same list.
                    list = new Vector(2);
                    List list2 = (List) concurrentHashMap.putIfAbsent(new WeakKey(th, (ReferenceQueue) tracker.value), list);
                    if (list2 != null) {
                        list = list2;
                    }
                }
                list.add(th2);
                return;
            }
        }
    }
}
