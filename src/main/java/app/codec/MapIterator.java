/*
 * Fail-fast iterator over a CompactHashMap's entry slots, walking indexes 0 up to entryCount - 1;
 * subclasses turn an index into the item through valueAt. The map's metadata is copied as a
 * modification stamp, and any change made outside this iterator's own remove makes next or remove
 * throw ConcurrentModificationException.
 */
package app.codec;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class MapIterator<T> implements Iterator<T> {
   public int expectedModCount;
   public int nextIndex;
   public int lastReturned;
   public final CompactHashMap map;

   public MapIterator(CompactHashMap map) {
      this.map = map;
      this.expectedModCount = map.metadata;
      int start;
      if(map.isEmpty()) {
         start = -1;
      } else {
         start = 0;
      }

      // -1 marks the iterator as exhausted, so on an empty map hasNext is false from the start.
      this.nextIndex = start;
      this.lastReturned = -1;
   }

   @Override
   public final boolean hasNext() {
      boolean hasMore;
      if(this.nextIndex >= 0) {
         hasMore = true;
      } else {
         hasMore = false;
      }

      return hasMore;
   }

   @Override
   public final T next() {
      CompactHashMap hashMap = this.map;
      if(hashMap.metadata != this.expectedModCount) {
         throw new ConcurrentModificationException();
      } else if(this.hasNext()) {
         int index = this.nextIndex;
         this.lastReturned = index;
         T value = this.valueAt(index);
         int following = this.nextIndex + 1;
         // Example: with entryCount 3, returning index 2 sets nextIndex to -1.
         if(following >= hashMap.entryCount) {
            following = -1;
         }

         this.nextIndex = following;
         return value;
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final void remove() {
      CompactHashMap hashMap = this.map;
      if(hashMap.metadata != this.expectedModCount) {
         throw new ConcurrentModificationException();
      } else {
         boolean canRemove;
         if(this.lastReturned >= 0) {
            canRemove = true;
         } else {
            canRemove = false;
         }

         if(canRemove) {
            int modCount = this.expectedModCount;
            // Raised by 32 to keep pace with the 32 that a removal adds to metadata, as
            // EntrySetView.remove shows.
            this.expectedModCount = modCount + 32;
            hashMap.remove(hashMap.keys[this.lastReturned]);
            // Stepping back makes the next call read the removed index again; from -1 it becomes
            // -2, and hasNext stays false.
            --this.nextIndex;
            this.lastReturned = -1;
         } else {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
         }
      }
   }

   public abstract T valueAt(int index);
}
