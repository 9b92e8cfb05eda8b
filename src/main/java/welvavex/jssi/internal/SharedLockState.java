/*
 * Holds one public static int counter and a shared lock object.
 */
package welvavex.jssi.internal;

public final class SharedLockState {
    public static int counter;
    public static final Object LOCK = new Object();
}
