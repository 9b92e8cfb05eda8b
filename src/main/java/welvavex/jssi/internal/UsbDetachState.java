/*
 * Public static lock and counter, with no logic of their own.
 */
package welvavex.jssi.internal;

public final class UsbDetachState {
   public static final Object LOCK = new Object();
   public static int counter;
}
