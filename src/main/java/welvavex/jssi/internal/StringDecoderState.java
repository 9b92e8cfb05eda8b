/*
 * Static holder of two distinct final lock objects, lock and decodeLock, and seven mutable fields
 * that start at zero or the null char.
 */
package welvavex.jssi.internal;

public final class StringDecoderState {
   public static final Object lock = new Object();
   public static final Object decodeLock = new Object();
   public static char currentChar;
   public static char decodeChar;
   public static int decodeFlag;
   public static int decodeIndex;
   public static int index;
   public static long key;
   public static int rotation;
}
