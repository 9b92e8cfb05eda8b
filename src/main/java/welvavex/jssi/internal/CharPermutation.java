/*
 * Reorders a char array: characters whose bit in a long matches the offset fill the first four
 * slots, and the rest fill the tail. The class also exposes a lock object and two counters as
 * public static fields.
 */
package welvavex.jssi.internal;

public final class CharPermutation {
   public static final Object LOCK = new Object();
   public static int counterA;
   public static int counterB;

   public static char[] permute(long value, char[] source, int offset) {
      char[] destination = new char[source.length];
      int frontIdx = 0;
      int backIdx = 4;

      for(int i = 0; i < source.length; ++i) {
         // Example: value 0b1010, offset 1 and "abcdef" give "bdefac". a and c have bit 0, so they
         // fill tail slots 4 and 5. b and d fill slots 0 and 1. Once the tail is full, e and f go
         // to the front.
         if ((value >>> i & 1L) == (long)offset && frontIdx < 4 || backIdx >= destination.length) {
            destination[frontIdx] = source[i];
            ++frontIdx;
         } else {
            destination[backIdx] = source[i];
            ++backIdx;
         }
      }

      return destination;
   }
}
