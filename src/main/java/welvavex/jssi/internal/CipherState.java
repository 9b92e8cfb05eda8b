package welvavex.jssi.internal;

/*
 * Shared state of the string-hiding helper that callers in the driver wrappers use. Its block
 * routines belong to that helper, which is not part of this tree; they are not reconstructed
 * here, so each one refuses and the hidden strings stay hidden.
 */
public final class CipherState {
   public static final Object LOCK = new Object();
   public static final Object lock = LOCK;
   public static int index;
   public static int length;
   public static int position;
   public static int shift;
   public static int rotation;
   public static long multiplier;
   public static int left;
   public static int right;
   public static char current;
   public static char currentChar;
   public static char first;
   public static char second;
   public static int firstRow;
   public static int firstColumn;
   public static int secondRow;
   public static int secondColumn;

   public static int mix(int value) {
      throw new UnsupportedOperationException();
   }

   public static int feistel(int value) {
      throw new UnsupportedOperationException();
   }

   public static int roundFunction(int value) {
      throw new UnsupportedOperationException();
   }

   public static void mixKey(int[] key) {
      throw new UnsupportedOperationException();
   }

   public static void mixKeys(int[] key) {
      throw new UnsupportedOperationException();
   }

   public static void permuteKey(int[] key) {
      throw new UnsupportedOperationException();
   }

   public static void scrambleKey(int[] key) {
      throw new UnsupportedOperationException();
   }

   public static void transformKey(int[] key) {
      throw new UnsupportedOperationException();
   }
}
