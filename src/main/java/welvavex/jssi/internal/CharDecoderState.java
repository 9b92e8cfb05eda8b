/*
 * Static holder of one final lock object and three mutable fields, which stay zero until assigned.
 */
package welvavex.jssi.internal;

public final class CharDecoderState {
   public static final Object lock = new Object();
   public static char current;
   public static int index;
   public static int rotation;
}
