/*
 * MapIterator that yields each visited slot's value from the source map's values array.
 */
package app.codec;

public final class MapValueIterator extends MapIterator {
   public final CompactHashMap source;

   public MapValueIterator(CompactHashMap source) {
      super(source);
      this.source = source;
   }

   @Override
   public final Object valueAt(int index) {
      return this.source.values[index];
   }
}
