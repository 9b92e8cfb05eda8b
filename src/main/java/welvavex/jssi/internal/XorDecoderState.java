/*
 * Static holder of one final lock object, a long keystream and an int position.
 */
package welvavex.jssi.internal;

public final class XorDecoderState {
   public static final Object lock = new Object();
   public static long keystream;
   public static int position;
}
