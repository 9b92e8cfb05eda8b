/*
 * Static holder of one final lock object and five mutable fields that are shared across the whole
 * process.
 */
package welvavex.jssi.internal;

public final class ChainDecodeState {
   public static final Object lock = new Object();
   public static int count;
   public static char current;
   public static long mask;
   public static int position;
   public static char previous;
}
