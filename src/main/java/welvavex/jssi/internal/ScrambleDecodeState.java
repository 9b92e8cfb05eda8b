/*
 * Static holder of one final lock object, a char current and an int index.
 */
package welvavex.jssi.internal;

public final class ScrambleDecodeState {
   public static final Object lock = new Object();
   public static char current;
   public static int index;
}
