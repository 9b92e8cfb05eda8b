/*
 * Static holder of one final lock object and a single mutable int position.
 */
package welvavex.jssi.internal;

public final class ShiftDecoderState {
   public static final Object lock = new Object();
   public static int position;
}
