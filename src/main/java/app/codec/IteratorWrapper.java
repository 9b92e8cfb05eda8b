/*
 * Thin subclass that hands the given iterator straight to TransformedIterator and adds no
 * behaviour of its own.
 */
package app.codec;

import java.util.Iterator;

public final class IteratorWrapper extends TransformedIterator {
    public IteratorWrapper(Iterator it) {
        super(it);
    }
}
