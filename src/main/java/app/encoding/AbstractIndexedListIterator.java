/*
 * Read-only list iterator that moves a cursor back and forth over a fixed number of positions,
 * where the cursor is the gap before the element next() would return. next reads at the cursor and
 * then advances it, while previous first steps back and then reads, so alternating next and
 * previous yields the same element. Elements come from the elements list of ListBackedIterator, so
 * every concrete subclass has to be that type. add and set always throw
 * UnsupportedOperationException, and the parent class blocks remove.
 */
package app.encoding;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class AbstractIndexedListIterator<E> extends AbstractReadOnlyIterator<Object> implements ListIterator<Object> {
    public final int size;
    /**
     * Stays within 0 to size: next only runs when cursor < size, and previous only when cursor >
     * 0.
     */
    public int cursor;

    /**
     * A cursor equal to size is allowed and starts at the end, so for size 3 the valid cursors are
     * 0 through 3.
     */
    public AbstractIndexedListIterator(final int size, int cursor) {
        if (cursor < 0 || cursor > size) {
            throw new IndexOutOfBoundsException(IndexFormatter.format("index", cursor, size));
        }
        this.size = size;
        this.cursor = cursor;
    }

    @Override
    public final void add(final Object unsupportedAdd) {
        this.unsupportedAdd(unsupportedAdd);
        throw null;
    }

    @Deprecated
    public final void unsupportedAdd(final Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final E next() {
        if (this.hasNext()) {
            // Elements come from the list held by the concrete subclass
            return (E) ((ListBackedIterator) this).elements.get(this.cursor++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final E previous() {
        if (this.hasPrevious()) {
            // Example: with cursor 2 this reads index 1 and leaves the cursor at 1.
            return (E) ((ListBackedIterator) this).elements.get(--this.cursor);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // At the start this returns -1, which follows the ListIterator contract.
        return this.cursor - 1;
    }

    @Override
    public final void set(final Object unsupportedSet) {
        this.unsupportedSet(unsupportedSet);
        throw null;
    }

    @Deprecated
    public final void unsupportedSet(final Object e) {
        throw new UnsupportedOperationException();
    }
}
