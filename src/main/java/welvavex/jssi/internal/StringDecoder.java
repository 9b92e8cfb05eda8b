package welvavex.jssi.internal;

/*
 * Shared state of the string-hiding helper that callers in the driver wrappers use. Its block
 * routines belong to that helper, which is not part of this tree; they are not reconstructed
 * here, so each one refuses and the hidden strings stay hidden.
 */
public final class StringDecoder {
   public static final Object lock = new Object();
   public static int index;
   public static int offset;

   public static char[] decode(long key, char[] chars, int seed) {
      throw new UnsupportedOperationException();
   }
}
