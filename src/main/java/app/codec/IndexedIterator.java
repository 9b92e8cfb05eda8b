/*
 * Read-only list iterator that moves both ways over positions 0 to size. cursor marks the gap
 * before the next element. next and previous move the cursor and fetch elements through the list
 * field after casting this to DistanceFormatter, so each concrete instance must be one. add and
 * set always throw UnsupportedOperationException.
 */
package app.codec;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedIterator<E> extends ReadOnlyIterator<Object> implements ListIterator<Object> {
    public int cursor;
    public final int size;

    public IndexedIterator(int size, int position) {
        // position may equal size, which places the iterator at the end, but may not exceed it;
        // size 3 accepts 0 to 3.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(MapHandler.formatIndexMessage("index", position, size));
        }
        this.size = size;
        this.cursor = position;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        unsupportedAdd(obj);
        throw null;
    }

    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    /**
     * next returns the element at cursor and then advances, while previous steps back first. So
     * next followed by previous returns the same element.
     */
    public final E next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return (E) ((DistanceFormatter) this).list.get(i);
        }
        throw new NoSuchElementException();
    }

    public final int nextIndex() {
        return this.cursor;
    }

    public final E previous() {
        if (hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return (E) ((DistanceFormatter) this).list.get(i);
        }
        throw new NoSuchElementException();
    }

    public final int previousIndex() {
        // Returns -1 at the start, as ListIterator specifies.
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        unsupportedSet(obj);
        throw null;
    }

    @Deprecated
    public final void unsupportedAdd(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void unsupportedSet(Object obj) {
        throw new UnsupportedOperationException();
    }
}
