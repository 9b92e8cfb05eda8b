/*
 * Static helpers for a compact hash table. The bucket table is a byte, short or int array whose
 * size is a power of two, and each slot holds an entry index plus one, with 0 meaning empty. Each
 * int in entries packs the hash bits above the mask together with the next entry's index plus one
 * below the mask, and remove walks and relinks these chains.
 */
package app.codec;

import b2.ErrorMessageFormatter;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CompactHashing {
   public static CompactHashing instance;

   // Maps an image format code to its format constant.
   public static KeyValuePair create(int format, int size) {
      imaging.Builder builder = new imaging.Builder(3);
      builder.format = format != -1 ? (format != 35 ? (format != 842094169 ? (format != 16 ? (format != 17 ? Key.UNKNOWN_FORMAT : Key.NV21) : Key.NV16) : Key.YV12) : Key.YUV_420_888) : Key.BITMAP;
      Integer boxedSize = size;
      builder.size = boxedSize & 2147483647;
      return new KeyValuePair(builder);
   }

   public static Object newTable(int size) {
      // Example: 300 fails the power-of-two test and throws, while 512 passes and gets a short[].
      if(size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
         String message = ErrorMessageFormatter.formatMessage(52, "must be power of 2 between 2^1 and 2^30: ", size);
         throw new IllegalArgumentException(message);
      } else if(size <= 256) {
         return new byte[size];
      } else {
         return size <= 65536 ? new short[size] : new int[size];
      }
   }

   /**
    * Two nulls or the same reference count as equal; a null first argument against a non-null
    * second does not.
    */
   public static boolean equal(@NullableDecl Object first, @NullableDecl Object second) {
      boolean result = true;
      if(first != second) {
         if(first != null) {
            result = first.equals(second);
         } else {
            result = false;
         }
      }

      return result;
   }

   public static int tableGet(int index, Object table) {
      // Masking reads byte and short slots as unsigned, so a byte slot holds 0 to 255 instead of
      // going negative above 127.
      return table instanceof byte[]?((byte[])table)[index] & 255:(table instanceof short[]?((short[])table)[index] & '\uffff':((int[])table)[index]);
   }

   public static void tableSet(int index, int value, Object table) {
      if(table instanceof byte[]) {
         ((byte[])table)[index] = (byte)value;
      } else if(table instanceof short[]) {
         ((short[])table)[index] = (short)value;
      } else {
         ((int[])table)[index] = value;
      }
   }

   // Unlinks the entry matching key and value from its bucket chain; returns its index or -1.
   public static int remove(@NullableDecl Object key,
         @NullableDecl Object value,
         int mask,
         Object table,
         int[] entries,
         Object[] keys,
         @NullableDecl Object[] values) {
      int hash = CollectionHelpers.spreadHash(key);
      int bucket = hash & mask;
      int next = tableGet(bucket, table);
      int result;
      if(next == 0) {
         result = -1;
      } else {
         // Keeps only the bits above the mask, the part stored in each entry's upper bits.
         // Example: mask 7 and hash 0x2B give bucket 3 and stored bits 0x28.
         hash &= ~mask;
         int index = next - 1;
         int previous = -1;

         while(true) {
            int entry = entries[index];
            // A null values array makes the match depend on the key alone.
            if((entry & ~mask) == hash && equal(key, keys[index]) && (values == null || equal(value, values[index]))) {
               entry &= mask;
               if(previous == -1) {
                  // Removing the head of a chain points the bucket at its successor, or at 0 when
                  // there is none.
                  tableSet(bucket, entry, table);
               } else {
                  // For an entry further along the chain, the predecessor takes over the successor
                  // link and keeps its own hash bits.
                  entries[previous] = entry & mask | entries[previous] & ~mask;
               }

               result = index;
               break;
            }

            int following = entry & mask;
            if(following == 0) {
               result = -1;
               break;
            }

            previous = index;
            index = following - 1;
         }
      }

      return result;
   }
}
