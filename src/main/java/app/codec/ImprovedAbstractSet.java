/*
 * Set base class that hands removeAll to CollectionHelpers.removeAllFrom.
 */
package app.codec;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class ImprovedAbstractSet<E> extends AbstractSet<E> {
   @Override
   public boolean removeAll(Collection<?> collection) {
      return CollectionHelpers.removeAllFrom(this, collection);
   }

   @Override
   public boolean retainAll(Collection<?> collection) {
      // getClass fails fast with NullPointerException on a null collection.
      collection.getClass();
      return super.retainAll(collection);
   }
}
