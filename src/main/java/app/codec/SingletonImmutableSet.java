/*
 * Immutable set of exactly one element, with a hash code computed lazily and then cached.
 */
package app.codec;

import java.util.Iterator;

public final class SingletonImmutableSet<E> extends ImmutableSetBase<E> {
   public final transient E element;
   public transient int hashCodeCache;

   public SingletonImmutableSet(E element) {
      // getClass rejects a null element with NullPointerException.
      element.getClass();
      this.element = element;
   }

   /**
    * This constructor skips the null check and takes the supplied hash as already cached; 0 means
    * not yet computed.
    */
   public SingletonImmutableSet(E element, int hashCodeCache) {
      this.element = element;
      this.hashCodeCache = hashCodeCache;
   }

   @Override
   public final ListView<E> asList() {
      return new SingleItemIterator(this.element);
   }

   @Override
   public final boolean contains(Object object) {
      // Delegates to the element's equals, so the element's own rules decide what matches.
      return this.element.equals(object);
   }

   @Override
   public final boolean isHashCodeCached() {
      boolean cached;
      if(this.hashCodeCache != 0) {
         cached = true;
      } else {
         cached = false;
      }

      return cached;
   }

   @Override
   public final int copyInto(int offset, Object[] destination) {
      // Writes the element at offset and returns the next free index; for example, offset 4
      // returns 5.
      destination[offset] = this.element;
      return offset + 1;
   }

   @Override
   public final int hashCode() {
      int cached = this.hashCodeCache;
      int hash;
      // 0 also stands for "not computed", so an element whose hash is 0 is rehashed on every call.
      if(cached == 0) {
         hash = this.element.hashCode();
         this.hashCodeCache = hash;
      } else {
         hash = cached;
      }

      return hash;
   }

   @Override
   public final Iterator iterator() {
      return new SingleItemIterator(this.element);
   }

   @Override
   public final int size() {
      return 1;
   }

   @Override
   public final String toString() {
      E value = this.element;
      String text = value.toString();
      // The initial capacity is the text length plus two for the brackets.
      StringBuilder builder = new StringBuilder(String.valueOf(text).length() + 2);
      builder.append('[');
      builder.append(text);
      builder.append(']');
      return builder.toString();
   }
}
