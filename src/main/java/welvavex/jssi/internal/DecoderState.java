/*
 * Public static lock and loop counters for decode routines. lock and LOCK are the same object, so
 * synchronizing on either one excludes the other.
 */
package welvavex.jssi.internal;

public final class DecoderState {
   public static final Object LOCK = new Object();
   public static final Object lock = LOCK;
   public static int index;
   public static int length;
   public static int position;
   public static long multiplier;
}
