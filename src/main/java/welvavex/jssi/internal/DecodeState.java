package welvavex.jssi.internal;

/*
 * Shared state of the string-hiding helper that callers in the driver wrappers use. Its block
 * routines belong to that helper, which is not part of this tree; they are not reconstructed
 * here, so each one refuses and the hidden strings stay hidden.
 */
public final class DecodeState {
   public static final Object lock = new Object();
   public static int index;
   public static int length;
   public static int position;
   public static int left;
   public static int right;

   public static int mix(int value) {
      throw new UnsupportedOperationException();
   }

   public static void expandKeys(int[] key) {
      throw new UnsupportedOperationException();
   }
}
