/*
 * Live view of the values stored under one key of an owner's map, keeping that map and the owner's
 * totalSize in step with changes made through the view. The delegate may be an empty collection
 * not yet in the map. The first add inserts it through addToMap, and a removal that empties it
 * takes the key out through removeIfEmptyFromMap. Before reading, refreshIfEmpty swaps in the
 * map's current collection when the delegate is empty. A view with a parent defers these map
 * updates to the root of its chain, and throws ConcurrentModificationException once the parent's
 * delegate has changed.
 */
package app.codec;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class WrappedCollection extends AbstractCollection {

    @NullableDecl
    public final WrappedCollection parent;

    /**
     * Owns the shared key-to-collection map and the totalSize counter, which every mutating method
     * adjusts by the actual change in size.
     */
    public final CancelRequestListener owner;

    /**
     * The parent's delegate as it was at construction; refreshIfEmpty compares the parent's
     * current delegate against it to detect a swap.
     */
    @NullableDecl
    public final Collection parentDelegate;

    @NullableDecl
    public final Object key;
    /**
     * Not final, because refreshIfEmpty may replace it with the collection the map currently holds
     * for key.
     */
    public Collection delegate;

    public WrappedCollection(CancelRequestListener cancelRequestListener, @NullableDecl Object obj, Collection collection, WrappedCollection parent) {
        this.owner = cancelRequestListener;
        this.key = obj;
        this.delegate = collection;
        this.parent = parent;
        this.parentDelegate = parent == null ? null : parent.delegate;
    }

    @Override
    public final boolean add(Object obj) {
        // Refreshing first means that, if the delegate was empty, the add goes to the collection
        // the map now holds. isEmpty is read before the add so the empty-to-non-empty change can
        // be detected.
        refreshIfEmpty();
        boolean isEmpty = this.delegate.isEmpty();
        boolean add = this.delegate.add(obj);
        if (add) {
            this.owner.totalSize++;
            // Only the change from empty to non-empty puts the collection into the map; later adds
            // reuse the existing entry.
            if (isEmpty) {
                addToMap();
            }
        }
        return add;
    }

    @Override
    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        // size() also refreshes. totalSize grows by the real change: adding [a, b] to a set
        // already holding a moves its size from 1 to 2, so the count goes up by 1, not 2.
        int size = size();
        boolean addAll = this.delegate.addAll(collection);
        if (addAll) {
            this.owner.totalSize += this.delegate.size() - size;
            if (size == 0) {
                addToMap();
            }
        }
        return addAll;
    }

    /**
     * Walks up to the root view. Only the root checks its own delegate and removes the key when
     * that delegate is empty.
     */
    public final void removeIfEmptyFromMap() {
        WrappedCollection parent = this.parent;
        if (parent != null) {
            parent.removeIfEmptyFromMap();
        } else if (this.delegate.isEmpty()) {
            this.owner.map.remove(this.key);
        }
    }

    @Override
    public final void clear() {
        // The size is taken before clear, because afterwards it is 0 and could not be subtracted
        // from totalSize.
        int size = size();
        if (size != 0) {
            this.delegate.clear();
            this.owner.totalSize -= size;
            removeIfEmptyFromMap();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        refreshIfEmpty();
        return this.delegate.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshIfEmpty();
        return this.delegate.containsAll(collection);
    }

    public final void refreshIfEmpty() {
        Collection collection;
        WrappedCollection parent = this.parent;
        if (parent != null) {
            parent.refreshIfEmpty();
            // A child whose parent now holds a different collection is no longer attached to live
            // data, so it refuses to proceed.
            if (this.parent.delegate != this.parentDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (this.delegate.isEmpty() && (collection = (Collection) this.owner.map.get(this.key)) != null) {
            this.delegate = collection;
        }
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        refreshIfEmpty();
        return this.delegate.equals(obj);
    }

    @Override
    public final int hashCode() {
        refreshIfEmpty();
        return this.delegate.hashCode();
    }

    /**
     * Recurses to the root, which stores its delegate under key; put replaces any collection
     * already mapped there.
     */
    public final void addToMap() {
        WrappedCollection parent = this.parent;
        if (parent != null) {
            parent.addToMap();
        } else {
            this.owner.map.put(this.key, this.delegate);
        }
    }

    @Override
    public final Iterator iterator() {
        refreshIfEmpty();
        // Refreshes first so the iterator starts from the collection the map currently holds.
        return new WrappedIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        refreshIfEmpty();
        boolean remove = this.delegate.remove(obj);
        if (remove) {
            // Removing one element lowers the shared count by one, and then may drop the key if
            // the collection is now empty.
            this.owner.totalSize--;
            removeIfEmptyFromMap();
        }
        return remove;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean removeAll = this.delegate.removeAll(collection);
        if (removeAll) {
            // The difference is negative here: removing [x, y] from [x, y, z] gives 1 - 3 = -2.
            this.owner.totalSize += this.delegate.size() - size;
            removeIfEmptyFromMap();
        }
        return removeAll;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // getClass() on a null argument throws NullPointerException before any state changes.
        collection.getClass();
        int size = size();
        boolean retainAll = this.delegate.retainAll(collection);
        if (retainAll) {
            // Same size bookkeeping as removeAll; retaining [x] from [x, y, z] lowers totalSize by
            // 2.
            this.owner.totalSize += this.delegate.size() - size;
            removeIfEmptyFromMap();
        }
        return retainAll;
    }

    @Override
    public final int size() {
        refreshIfEmpty();
        return this.delegate.size();
    }

    @Override
    public final String toString() {
        refreshIfEmpty();
        return this.delegate.toString();
    }
}
