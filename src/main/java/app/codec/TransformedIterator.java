/*
 * Iterator over a delegate of map entries that yields each entry's value; remove passes through to
 * the delegate.
 */
package app.codec;

import java.util.Iterator;
import java.util.Map;

public abstract class TransformedIterator<F, T> implements Iterator<T> {
   public final Iterator<? extends F> delegate;

   public TransformedIterator(Iterator<? extends F> delegate) {
      delegate.getClass();
      this.delegate = delegate;
   }

   @Override
   public final boolean hasNext() {
      return this.delegate.hasNext();
   }

   @Override
   public final T next() {
      // A delegate element that is not a Map.Entry throws ClassCastException.
      return (T)((Map.Entry)this.delegate.next()).getValue();
   }

   @Override
   public final void remove() {
      this.delegate.remove();
   }
}
