/*
 * Holds public, mutable static fields shared across the whole process, plus one final lock object.
 */
package welvavex.jssi.internal;

public final class ByteDecoderState {
   public static final Object lock = new Object();
   public static int count;
   public static char current;
   public static int index;
   public static long key;
   public static int position;
   public static char previous;
}
