/*
 * Base iterator whose remove always throws UnsupportedOperationException.
 */
package app.encoding;

import java.util.Iterator;

public abstract class AbstractReadOnlyIterator<E> implements Iterator<E> {

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
