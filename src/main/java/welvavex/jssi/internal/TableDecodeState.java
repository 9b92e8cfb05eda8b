/*
 * Static holder of one final lock object, an int index and an int length.
 */
package welvavex.jssi.internal;

public final class TableDecodeState {
   public static final Object lock = new Object();
   public static int index;
   public static int length;
}
