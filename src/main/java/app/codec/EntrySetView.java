/*
 * Set view of a CompactHashMap's entries. Each operation first asks the map for a delegate map; if
 * there is one, the call goes to that map's entrySet, otherwise it works on the map's own arrays.
 * Size and clear always go straight to the map.
 */
package app.codec;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class EntrySetView extends AbstractSet<Map.Entry> {
   public final CompactHashMap map;

   public EntrySetView(CompactHashMap map) {
      this.map = map;
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(@NullableDecl Object object) {
      CompactHashMap hashMap = this.map;
      Map delegate = hashMap.delegateMap();
      boolean result;
      if(delegate != null) {
         result = delegate.entrySet().contains(object);
      } else {
         if(object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)object;
            // A match needs the key to be found and its stored value to be equal; a key present
            // with a different value gives false.
            int index = hashMap.indexOf(entry.getKey());
            if(index != -1 && CompactHashing.equal(hashMap.values[index], entry.getValue())) {
               return true;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final Iterator<Map.Entry> iterator() {
      CompactHashMap hashMap = this.map;
      Map delegate = hashMap.delegateMap();
      Iterator<Map.Entry> iterator;
      if(delegate != null) {
         iterator = delegate.entrySet().iterator();
      } else {
         iterator = new EntryIterator(hashMap);
      }

      return iterator;
   }

   @Override
   public final boolean remove(@NullableDecl Object object) {
      CompactHashMap hashMap = this.map;
      Map delegate = hashMap.delegateMap();
      boolean result;
      if(delegate != null) {
         result = delegate.entrySet().remove(object);
      } else {
         if(object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)object;
            // An uninitialized map holds nothing to remove.
            if(hashMap.isUninitialized()) {
               return false;
            }

            int index = hashMap.metadata;
            // The low five bits of metadata give the table's bit count; for example, 3 there
            // yields mask 7.
            int mask = (1 << (index & 31)) - 1;
            index = CompactHashing.remove(entry.getKey(), entry.getValue(), mask, hashMap.table, hashMap.entries, hashMap.keys, hashMap.values);
            if(index == -1) {
               return false;
            }

            hashMap.moveLastEntry(index, mask);
            --hashMap.entryCount;
            // Adding 32 leaves the low mask bits untouched and changes the upper bits, which
            // MapIterator compares to detect modification.
            hashMap.metadata += 32;
            return true;
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int size() {
      return this.map.size();
   }
}
