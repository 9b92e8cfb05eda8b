/*
 * Static holder of one final lock object and a single mutable int index.
 */
package welvavex.jssi.internal;

public final class IndexedDecodeState {
   public static final Object lock = new Object();
   public static int index;
}
