/*
 * Public static lock, flag, marker, counter, letter and total fields, with no logic of their own.
 */
package welvavex.jssi.internal;

public final class TransferState {
   public static final Object LOCK = new Object();
   public static byte flag;
   public static char marker;
   public static int counter;
   public static char letter;
   public static int total;
}
