/*
 * Public static lock, count and char value, with no logic of their own.
 */
package welvavex.jssi.internal;

public final class CipherStateHolder {
   public static final Object LOCK = new Object();
   public static int count;
   public static char charValue;
}
