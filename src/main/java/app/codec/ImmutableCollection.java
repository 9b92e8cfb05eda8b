/*
 * Abstract base for read-only collections. Every mutator throws UnsupportedOperationException, and
 * iteration is delegated to the subclass's createIterator. toArray either copies a range of the
 * subclass's backing array, when one is exposed, or fills the target through copyTo. Subclasses
 * supply contains, createIterator and size, and override copyTo and the backing-array hooks as
 * needed.
 */
package app.codec;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
    /**
     * Shared zero-length array used by toArray(). A non-empty collection therefore always gets a
     * new array of the right size.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Subclasses that keep their elements in an array return it here. The default null makes
     * toArray fall back to copyTo.
     */
    @NullableDecl
    Object[] backingArray() {
        return null;
    }

    /**
     * arrayOffset and arrayLimit bound the live range of backingArray. toArray calls them only
     * when backingArray is non-null, so a subclass that returns an array must override both.
     */
    int arrayLimit() {
        throw new UnsupportedOperationException();
    }

    int arrayOffset() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public abstract boolean contains(@NullableDecl Object obj);

    public abstract ReadOnlyIterator<E> createIterator();

    @Override // java.util.AbstractCollection, java.util.Collection
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    @Deprecated
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * ImmutableListBuilder stores the result as its new size, so overrides must write from offset
     * and return offset plus the number of elements written.
     */
    int copyTo(int offset, Object[] dst) {
        throw null;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final <T> T[] toArray(T[] array) {
        // Rejects a null argument with NullPointerException before any size work.
        array.getClass();
        int size = size();
        int length = array.length;
        // There are three cases. A target that is too small is replaced by a new array: either a
        // backing-array range copy or a reflectively created array with the same component type. A
        // target that is too large gets null at index size; for example, size 3 into length 5 sets
        // array[3] to null. An exact fit is filled in place.
        if (length < size) {
            Object[] backingArray = backingArray();
            if (backingArray != null) {
                // Returns at once without copyTo, because the range copy already holds the
                // elements.
                return (T[]) Arrays.copyOfRange(backingArray, arrayOffset(), arrayLimit(), array.getClass());
            }
            array = (T[]) ((Object[]) Array.newInstance(array.getClass().getComponentType(), size));
        } else if (length > size) {
            array[size] = null;
        }
        copyTo(0, (Object[]) array);
        return array;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    @Deprecated
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    @Deprecated
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Exposes the subclass's ReadOnlyIterator as a plain Iterator.
     */
    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection
    public Iterator iterator() {
        return createIterator();
    }
}
