/*
 * Static holder of one final lock object, an int index and a long seed.
 */
package welvavex.jssi.internal;

public final class StringDecodeState {
   public static final Object lock = new Object();
   public static int index;
   public static long seed;
}
