/*
 * Static holder of one final lock object and seven mutable fields: two chars, each with row and
 * column ints, plus an index.
 */
package welvavex.jssi.internal;

public final class DigraphState {
   public static final Object lock = new Object();
   public static char first;
   public static int firstColumn;
   public static int firstRow;
   public static int index;
   public static char second;
   public static int secondColumn;
   public static int secondRow;
}
